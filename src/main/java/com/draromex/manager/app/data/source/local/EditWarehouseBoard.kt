/*
 * Declares storage operations for warehouse operation boards keyed by a String id: Flow observers
 * for reactive reads, one-shot suspend reads, upserts and deletes, and a query filtered by
 * SyncStatus.
 */
package com.draromex.manager.app.data.source.local

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationBoard
import kotlinx.coroutines.flow.Flow

interface EditWarehouseBoard {
    /**
     * The nullable element type lets the flow report that no board with this id exists.
     */
    fun observeById(boardId: String): Flow<WarehouseOperationBoard?>

    fun observeAll(): Flow<List<WarehouseOperationBoard>>

    suspend fun upsert(board: WarehouseOperationBoard)

    suspend fun upsertAll(boards: List<WarehouseOperationBoard>)

    suspend fun deleteById(boardId: String): Int

    suspend fun getById(boardId: String): WarehouseOperationBoard?

    suspend fun getAll(): List<WarehouseOperationBoard>

    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<WarehouseOperationBoard>

    suspend fun deleteAll()
}
