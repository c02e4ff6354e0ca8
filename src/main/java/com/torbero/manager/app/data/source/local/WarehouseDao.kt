/*
 * Room DAO over warehouse_lumber: single and bulk upserts, reads by id or by sync status, and
 * deletes. Listings come newest first by warehouse_creation_timestamp, and the Flow versions emit
 * again when the table changes.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import kotlinx.coroutines.flow.Flow

@Dao
interface WarehouseDao {
    /**
     * Inserts the row, or updates the existing row whose primary key matches.
     */
    @Upsert
    suspend fun upsert(lumber: LocalWarehouseLumber)

    @Upsert
    suspend fun upsertAll(lumbers: List<LocalWarehouseLumber>)

    @Query(
        "SELECT * FROM warehouse_lumber " +
            "ORDER BY warehouse_creation_timestamp DESC"
    )
    fun observeAll(): Flow<List<LocalWarehouseLumber>>

    /**
     * With a nullable element type, the Flow emits null instead of failing when the id is absent
     * or later deleted.
     */
    @Query("SELECT * FROM warehouse_lumber WHERE id = :lumberId")
    fun observeById(lumberId: String): Flow<LocalWarehouseLumber?>

    /**
     * A one-time read in the same order as observeAll.
     */
    @Query("SELECT * FROM warehouse_lumber ORDER BY warehouse_creation_timestamp DESC")
    suspend fun getAll(): List<LocalWarehouseLumber>

    @Query("SELECT * FROM warehouse_lumber WHERE id = :lumberId")
    suspend fun getById(lumberId: String): LocalWarehouseLumber?

    @Query("SELECT * FROM warehouse_lumber WHERE sync_status = :syncStatus ORDER BY warehouse_creation_timestamp DESC")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalWarehouseLumber>

    /**
     * Returns the count of deleted rows, so 0 means no row had this id.
     */
    @Query("DELETE FROM warehouse_lumber where id = :lumberId")
    suspend fun deleteById(lumberId: String): Int

    /**
     * Removes every row; the Flows above then emit again.
     */
    @Query("DELETE FROM warehouse_lumber")
    suspend fun deleteAll()
}
