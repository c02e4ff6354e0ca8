/*
 * Records board additions and write-offs locally and later sends them to the server in batches,
 * applying each confirmed batch to the warehouse stock. createSaleLumber only stores a record
 * marked PENDING_CREATE; nothing reaches the network until syncDirtyBoards runs. A sync pass reads
 * every pending record, splits them by operation type and sends one request per type. On success
 * each record changes the matching stock row through updateWarehouseAfterSync and is then deleted,
 * so a record is counted once; on failure it stays pending for a later pass. The atomic flag and
 * the mutex keep passes from overlapping.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.localExternalWarehouseOperationBoardList
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.entities.OperationBoard
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.WarehouseDao
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.BoardItem
import com.torbero.manager.app.data.source.network.retrofit.BoardsOperationRequest
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.draromex.manager.app.data.source.local.EditWarehouseBoard
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

class EditWarehouseBoardRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: EditWarehouseBoard,
    private val warehouseLumberDao: WarehouseDao,
    private val warehouseRepository: WarehouseRepository,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) {
    private val syncMutex = Mutex() // Для синхронизации корутин
    /**
     * Set to true when a pass is launched and cleared in its finally block, so it is reset even
     * when the pass throws.
     */
    private var isSyncing = AtomicBoolean(false)

    /**
     * Добавить запись о продаже пиломатериалов
     * @param operationType - тип операции
     * @param breedId - порода
     * @param varietyId - сорт
     * @param height - высота
     * @param width - ширина
     * @param length - длина
     * @param number - количество
     * @return - UUID добавленной записи
     */
    suspend fun createSaleLumber(
        operationType: OperationType,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int
    ): String {
        // A random UUID string becomes both the local record id and the return value, so the
        // caller can refer to the record before it is synced.
        val lumberId = withContext(dispatcher) { UUID.randomUUID().toString() }

        val transactionSalesLumber = OperationBoard(
            id = lumberId,
            varietyId = varietyId,
            breedId = breedId,
            height = height,
            width = width,
            length = length,
            number = number,
            operationType = operationType,
            syncStatus = SyncStatus.PENDING_CREATE
        )

        // Upserting keyed by the new id stores a new row; the record waits here until a sync pass
        // picks it up by its PENDING_CREATE status.
        localDataSource.upsert(transactionSalesLumber.toLocal())

        return lumberId
    }

    /**
     * Returns null when a pass is already running, otherwise the launched job. Worked case: with
     * three pending records, two ADD and one REMOVE, the pass sends one increase request with two
     * boards and one decrease request with one board.
     */
    fun syncDirtyBoards(): Job? {
        // Only one sync pass runs at a time. A call made while a pass is running returns at once
        // and is not queued, so records created meanwhile wait for the next call. The pass's job is
        // returned, so a caller can wait for it.
        if (!isSyncing.compareAndSet(false, true)) return null

        return scope.launch(dispatcher) {
            try {
                syncMutex.withLock {
                    // Получаем все записи PENDING_CREATE
                    val operations = localDataSource
                        .getBySyncStatus(SyncStatus.PENDING_CREATE)
                        .localExternalWarehouseOperationBoardList()

                    // Разделяем операции по типу
                    val addOperations = operations.filter { it.operationType == OperationType.ADD }
                    // A record whose type is neither ADD nor REMOVE falls into neither list, so no
                    // pass sends or deletes it.
                    val removeOperations = operations.filter { it.operationType == OperationType.REMOVE }

                    // 1. Обработка ADD операций
                    if (addOperations.isNotEmpty()) {
                        val boards = addOperations.map {
                            BoardItem(
                                length = it.length,
                                width = it.width,
                                height = it.height,
                                treeTypeId = it.varietyId,
                                sortId = it.breedId,
                                number = it.number
                            )
                        }
                        // dateAdding is the day the pass runs, not the day the record was created,
                        // written as LocalDate's ISO yyyy-MM-dd text.
                        val request = BoardsOperationRequest(
                            boards = boards,
                            dateAdding = LocalDate.now().toString()
                        )

                        // The whole batch succeeds or fails together: on any non-Success result no
                        // ADD record is deleted, so all of them are sent again on the next call.
                        // The REMOVE batch below is still tried.
                        networkDataSource.increaseBoards(request).let { networkResult ->
                            when (networkResult) {
                                is NetworkResult.Success -> {
                                    // Для каждой успешной операции
                                    addOperations.forEach { operation ->
                                        // Обновляем остатки на складе
                                        updateWarehouseAfterSync(operation, isAdd = true)
                                        // Удаляем запись из базы
                                        localDataSource.deleteById(operation.id)
                                    }
                                }
                                else -> {
                                    // Only logged; the records keep PENDING_CREATE and nothing is
                                    // retried within this pass.
                                    Timber.e("syncDirtyBoards: ADD failed: $networkResult")
                                }
                            }
                        }
                    }

                    // 2. Обработка REMOVE операций
                    if (removeOperations.isNotEmpty()) {
                        val boards = removeOperations.map {
                            BoardItem(
                                length = it.length,
                                width = it.width,
                                height = it.height,
                                treeTypeId = it.varietyId,
                                sortId = it.breedId,
                                number = it.number
                            )
                        }
                        val request = BoardsOperationRequest(
                            boards = boards,
                            dateAdding = LocalDate.now().toString()
                        )

                        // Same all-or-nothing handling as the ADD batch, using the decrease call.
                        networkDataSource.decreaseBoards(request).let { networkResult ->
                            when (networkResult) {
                                is NetworkResult.Success -> {
                                    // Для каждой успешной операции
                                    removeOperations.forEach { operation ->
                                        // Удаляем запись из базы
                                        localDataSource.deleteById(operation.id)
                                        // Обновляем остатки на складе
                                        updateWarehouseAfterSync(operation, isAdd = false)
                                    }
                                }
                                else -> {
                                    Timber.e("syncDirtyBoards: REMOVE failed: $networkResult")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the network call, the database or a stock update ends the pass
                // here. Records deleted before it stay deleted, and records not yet reached stay
                // pending.
                Timber.e(e, "Sync failed")
            } finally {
                // Cleared in finally so that a failed pass does not block every later call to
                // syncDirtyBoards.
                isSyncing.set(false)
            }
        }
    }

    // Обновление остатков на складе
    private suspend fun updateWarehouseAfterSync(operation: OperationBoard, isAdd: Boolean) {
        // A stock row matches only when breed, variety and all three dimensions are equal to the
        // record's. A board that differs in any one of them gets a separate row.
        val existingLumber = warehouseRepository.findWarehouseLumberByDimensions(
            breedId = operation.breedId,
            varietyId = operation.varietyId,
            height = operation.height,
            width = operation.width,
            length = operation.length
        )

        // When a row exists, the record's count is added to it or taken from it by id.
        if (existingLumber != null) {
            if (isAdd) {
                warehouseRepository.increaseLumberNumber(existingLumber.id, operation.number)
            } else {
                warehouseRepository.decreaseLumberNumber(existingLumber.id, operation.number)
            }
        } else {
            // Для новых позиций; при списании количество отрицательное
            val actualNumber = if (isAdd) operation.number else -operation.number
            // The new row is created as already synced, not dirty and with no price. Worked case:
            // a REMOVE of 5 boards with no matching row creates a row with number -5, and a later
            // ADD of 8 for the same size brings it to 3.
            warehouseRepository.createWarehouse(
                varietyId = operation.varietyId,
                breedId = operation.breedId,
                height = operation.height,
                width = operation.width,
                length = operation.length,
                number = actualNumber,
                pricePerUnit = null,
                syncStatus = SyncStatus.SYNCED,
                isDirty = false
            )
        }
    }

    // Преобразование OperationBoard в BoardItem
    private suspend fun operationBoardToPostDto(localOp: OperationBoard): BoardItem? {
        // Reads the stored record again by id rather than using the passed object's fields, and
        // returns null when no record with that id is stored, for example after deleteById.
        val entityOp = localDataSource.getById(localOp.id) ?: return null
        return BoardItem(
            length = entityOp.length,
            width = entityOp.width,
            height = entityOp.height,
            treeTypeId = entityOp.varietyId,
            sortId = entityOp.breedId,
            number = entityOp.number
        )
    }
}
