/*
 * Room data access for the warehouse_operations_log table. Rows are written by upsert and read
 * either once through suspend calls or as Flows that Room re-runs whenever the table changes. Rows
 * are deleted by id, all at once, or by sync status. The update and delete by status can be
 * limited to a single operation type.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog

import kotlinx.coroutines.flow.Flow

@Dao
interface EditWarehouseLog {
    // WRITE
    @Upsert
    suspend fun upsert(log: WarehouseOperationLog)

    @Upsert
    suspend fun upsertAll(logs: List<WarehouseOperationLog>)

    // READ
    @Query("SELECT * FROM warehouse_operations_log")
    fun observeAll(): Flow<List<WarehouseOperationLog>>

    @Query("SELECT * FROM warehouse_operations_log")
    suspend fun getAll(): List<WarehouseOperationLog>

    /**
     * Returns null when no row has that id; observeById emits null in the same case.
     */
    @Query("SELECT * FROM warehouse_operations_log WHERE id = :logId")
    suspend fun getById(logId: String): WarehouseOperationLog?

    @Query("SELECT * FROM warehouse_operations_log WHERE id = :logId")
    fun observeById(logId: String): Flow<WarehouseOperationLog?>

    @Query("SELECT * FROM warehouse_operations_log WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<WarehouseOperationLog?>

    @Query("SELECT * FROM warehouse_operations_log WHERE sync_status = :syncStatus")
    fun observeBySyncStatus(syncStatus: SyncStatus): Flow<List<WarehouseOperationLog?>>

    // DELETE
    @Query("DELETE FROM warehouse_operations_log WHERE id = :logId")
    suspend fun deleteById(logId: String): Int

    @Query("DELETE FROM warehouse_operations_log")
    suspend fun deleteAll()

    /**
     * Only rows matching both the from status and the operation type change; with ADD, REMOVE rows
     * in the same status keep it.
     */
    @Query("UPDATE warehouse_operations_log SET sync_status = :to WHERE sync_status = :from AND operation_type = :operationType")
    suspend fun updateSyncStatus(
        from: SyncStatus,
        to: SyncStatus,
        operationType: OperationType
    )

    @Query("DELETE FROM warehouse_operations_log WHERE sync_status = :status AND operation_type = :operationType")
    suspend fun deleteBySyncStatus(status: SyncStatus, operationType: OperationType)

    /**
     * Unlike deleteBySyncStatus, this ignores operation type, and it returns the number of rows
     * removed.
     */
    @Query("DELETE FROM warehouse_operations_log WHERE sync_status = :syncStatus")
    suspend fun deleteByUpdate(syncStatus: SyncStatus): Int

}
