package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface LumberDao {

    // ---------- Создание / обновление ----------
    @Upsert
    suspend fun upsert(lumber: LocalLumber)

    /**
     * Rows whose primary key already exists are updated in place, not deleted and reinserted.
     */
    @Upsert
    suspend fun upsertAll(lumbers: List<LocalLumber>)

    // ---------- Удаление ----------
    @Query("DELETE FROM lumber WHERE lumber_id = :lumberId")
    suspend fun deleteById(lumberId: String): Int

    /**
     * Clears the whole table regardless of sync_status.
     */
    @Query("DELETE FROM lumber")
    suspend fun deleteAll()

    // ---------- Чтение ----------
    @Query("SELECT * FROM lumber WHERE lumber_id = :lumberId")
    suspend fun getById(lumberId: String): LocalLumber?

    @Query("SELECT * FROM lumber WHERE lumber_id = :lumberId")
    fun observeById(lumberId: String): Flow<LocalLumber?>

    @Query("SELECT * FROM lumber")
    suspend fun getAll(): List<LocalLumber>

    /**
     * Загружаем все лесоматериалы
     * с локальной датой приведённой к `targetLocalDate`, исключая записи
     * с указанным статусом синхронизации.
     */
    @Query(
        "SELECT * FROM lumber " +
                "WHERE DATE(local_date_create) = :targetLocalDate " +
                "AND sync_status != :excludedStatuses"
    )
    /**
     * DATE() returns yyyy-MM-dd, the same form the LocalDate parameter is stored in. A timestamp
     * carrying an offset is shifted to UTC first, so 01:30+03:00 counts as the previous day.
     */
    suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): List<LocalLumber>

    /**
     * Загрузка всех лесоматериалов с локальной датой приведённой к `targetLocalDate`,
     * без учёта статуса синхронизации.
     */
    @Query("SELECT * FROM lumber WHERE DATE(local_date_create) = :targetLocalDate")
    suspend fun getAllByLocalDate(targetLocalDate: LocalDate): List<LocalLumber>

    /**
     * Возвращает `Flow` списка всех лесоматериалов, исключая записи
     * с указанным статусом синхронизации.
     * При изменении данных в таблице флоу автоматически эмитит новый список.
     */
    @Query("SELECT * FROM lumber WHERE sync_status != :excludedStatuses")
    fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalLumber>>

    /**
     * Возвращает `Flow` списка всех лесоматериалов (без фильтрации по статусу).
     */
    @Query("SELECT * FROM lumber")
    fun observeAll(): Flow<List<LocalLumber>>

    /**
     * Возвращает `Flow` списка лесоматериалов с локальной датой,
     * приведённой к `targetLocalDate`, исключая записи с указанным статусом.
     */
    @Query(
        "SELECT * FROM lumber " +
                "WHERE DATE(local_date_create) = :targetLocalDate " +
                "AND sync_status != :excludedStatuses"
    )
    /**
     * Room re-runs this query and emits again whenever the lumber table changes, even for rows
     * outside the date. Exactly one status is excluded.
     */
    fun observeAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): Flow<List<LocalLumber>>

    // ---------- Запросы для синхронизации ----------
    /**
     * Возвращает все записи с указанным [syncStatus].
     */
    @Query("SELECT * FROM lumber WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalLumber>
}
