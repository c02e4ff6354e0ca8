/*
 * Room DAO over timbers_worker, with lookups by timberId. Suspend reads return snapshots, and Flow
 * reads re-emit on each table change. The filtered reads drop rows whose syncStatus matches an
 * excluded status, which defaults to PENDING_DELETE, so items queued for removal stay out of lists
 * while getBySyncStatus can still fetch them.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torbero.manager.app.data.source.local.entities.LocalTimberWorker
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

@Dao
interface TimberWorkerDao {

    @Query("SELECT * FROM timbers_worker WHERE timberId = :timberId")
    suspend fun getById(timberId: String): LocalTimberWorker?

    @Query("SELECT * FROM timbers_worker WHERE timberId = :timberId")
    fun observeById(timberId: String): Flow<LocalTimberWorker?>

    @Upsert
    suspend fun upsert(timber: LocalTimberWorker)

    @Upsert
    suspend fun upsertAll(timbers_worker: List<LocalTimberWorker>)

    @Query("SELECT * FROM timbers_worker")
    suspend fun getAll(): List<LocalTimberWorker>

    @Query("SELECT * FROM timbers_worker")
    fun observeAll(): Flow<List<LocalTimberWorker>>

    /**
     * NOT IN against a single status acts like !=. A row whose syncStatus is NULL also fails the
     * test and is left out.
     */
    @Query("SELECT * FROM timbers_worker WHERE syncStatus NOT IN (:excludedStatuses) ")
    fun observeAll(
        excludedStatuses: SyncStatus = SyncStatus.PENDING_DELETE
    ): Flow<List<LocalTimberWorker>>

    @Query("DELETE FROM timbers_worker")
    suspend fun deleteAll()

    /**
     * DATE() cuts saleDate down to its calendar day, so a sale at any hour of the target day
     * matches. If the date binds as NULL, no row matches.
     */
    @Query("SELECT * FROM timbers_worker WHERE syncStatus NOT IN (:excludedStatuses) AND DATE(saleDate) = :targetLocalDate")
    suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate?,
        excludedStatuses: SyncStatus = SyncStatus.PENDING_DELETE
    ): List<LocalTimberWorker>

    @Query("SELECT * FROM timbers_worker WHERE syncStatus NOT IN (:excludedStatuses) AND DATE(saleDate) = :targetLocalDate")
    fun observeAllByLocalDate(
        targetLocalDate: LocalDate?,
        excludedStatuses: SyncStatus = SyncStatus.PENDING_DELETE
    ): Flow<List<LocalTimberWorker>>

    @Query("SELECT * FROM timbers_worker WHERE syncStatus = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalTimberWorker>

    @Query("DELETE FROM timbers_worker WHERE timberId = :timberId")
    suspend fun deleteById(timberId: String): Int//вернёт инт 0-не удалил 1-удалил
}
