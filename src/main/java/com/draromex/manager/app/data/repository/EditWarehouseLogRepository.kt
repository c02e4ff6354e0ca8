package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.localExternalWarehouseOperationLogList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.LogItem
import com.torbero.manager.app.data.source.network.retrofit.LogsOperationRequest
import com.draromex.manager.app.data.source.local.EditWarehouseLog
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult

import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * Records log ADD and REMOVE operations locally (createLogOperation in
 * EditWarehouseLogRepositoryCreateLogOperation.kt) and later sends the pending ones to the server
 * in batches, one batch per operation type.
 */
class EditWarehouseLogRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    internal val localDataSource: EditWarehouseLog,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) {
    private val syncMutex = Mutex()
    private var isSyncing = AtomicBoolean(false)

    fun getTimbersStream(): Flow<List<OperationLog>> =
        localDataSource.observeBySyncStatus(SyncStatus.PENDING_UPDATE)
            .map { it.filterNotNull().localExternalWarehouseOperationLogList() }

    suspend fun increaseTimberNumber(id: String) {
        val log = localDataSource.getById(id)?.toExternal() ?: throw Exception("Log (id $id) not found")
        localDataSource.upsert(log.copy(quantity = log.quantity + 1).toLocal())
    }

    suspend fun decreaseTimberNumber(id: String) {
        val log = localDataSource.getById(id)?.toExternal() ?: throw Exception("Log (id $id) not found")
        // A quantity of 1 is never decremented to 0; the record is deleted instead.
        if (log.quantity > 1) {
            localDataSource.upsert(log.copy(quantity = log.quantity - 1).toLocal())
        } else {
            deleteTimber(id)
        }
    }

    suspend fun deleteTimber(id: String) {
        localDataSource.deleteById(id)
    }

    // Удаляет все ещё не сохранённые записи (PENDING_UPDATE) любого типа операции
    suspend fun deleteTimbersUpdate() {
        localDataSource.deleteByUpdate(SyncStatus.PENDING_UPDATE)
    }

    // Сохранение: записи текущего типа операции становятся готовыми к отправке
    suspend fun markUpdatesPendingCreate(operationType: OperationType) {
        localDataSource.updateSyncStatus(SyncStatus.PENDING_UPDATE, SyncStatus.PENDING_CREATE, operationType)
    }

    // Отмена: несохранённые записи текущего типа операции удаляются
    suspend fun discardPendingUpdates(operationType: OperationType) {
        localDataSource.deleteBySyncStatus(SyncStatus.PENDING_UPDATE, operationType)
    }

    fun syncDirtyLogs(): Job? {
        // Only one sync pass runs at a time, as in EditWarehouseBoardRepository.syncDirtyBoards; the
        // pass's job is returned, so a caller can wait for it.
        if (!isSyncing.compareAndSet(false, true)) return null

        return scope.launch(dispatcher) {
            try {
                syncMutex.withLock {
                    // Получаем все записи PENDING_CREATE
                    val operations = localDataSource
                        .getBySyncStatus(SyncStatus.PENDING_CREATE)
                        .filterNotNull()
                        .localExternalWarehouseOperationLogList()

                    // Разделяем операции по типу
                    val addOperations = operations.filter { it.operationType == OperationType.ADD }
                    val removeOperations = operations.filter { it.operationType == OperationType.REMOVE }

                    // 1. Обработка ADD операций, 2. Обработка REMOVE операций
                    for ((isAdd, batch) in listOf(true to addOperations, false to removeOperations)) {
                        if (batch.isEmpty()) continue
                        val request = LogsOperationRequest(
                            logs = batch.map {
                                LogItem(
                                    length = it.length,
                                    diameter = it.diameter,
                                    treeTypeId = it.varietyId,
                                    number = it.quantity
                                )
                            },
                            dateUpdate = LocalDate.now().toString()
                        )

                        // The batch succeeds or fails as a whole; on failure every record stays
                        // PENDING_CREATE and is resent on a later call.
                        val networkResult = if (isAdd) {
                            networkDataSource.increaseLogs(request)
                        } else {
                            networkDataSource.decreaseLogs(request)
                        }
                        when (networkResult) {
                            is NetworkResult.Success -> batch.forEach { localDataSource.deleteById(it.id) }
                            else -> Timber.e("syncDirtyLogs: ${if (isAdd) "ADD" else "REMOVE"} failed: $networkResult")
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Sync failed")
            } finally {
                isSyncing.set(false)
            }
        }
    }
}
