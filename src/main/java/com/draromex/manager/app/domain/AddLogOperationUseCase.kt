/*
 * Records a timber log stock operation and returns its id at once, while the server update
 * finishes later in a coroutine that outlives the caller. The operation is first saved locally as
 * a PENDING_CREATE record. A launch on the application scope then sends the same dimensions to the
 * server. If the server accepts it, that launch deletes the pending record and applies the change
 * to the local warehouse stock. Any other result leaves the pending record in place.
 */
package com.draromex.manager.app.domain

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.LogItem
import com.torbero.manager.app.data.source.network.retrofit.LogsOperationRequest
import com.draromex.manager.app.data.repository.WarehouseTimberRepository
import com.draromex.manager.app.data.source.local.EditWarehouseLog
import com.torbero.manager.app.data.toLocal
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AddLogOperationUseCase @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: EditWarehouseLog,
    private val warehouseRepository: WarehouseTimberRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The returned id belongs to the local pending record. The network call and stock update may
     * still be running when this returns, so the caller cannot tell from the result whether the
     * server accepted the operation.
     */
    suspend operator fun invoke(
        operationType: OperationType,
        varietyId: String,
        diameter: Int,
        length: Float,
        number: Int,
    ): String {
        // Each call gets a fresh random UUID, so two calls with identical arguments produce two
        // separate pending records.
        val operationLog = withContext(dispatcher) {
            OperationLog(
                id = UUID.randomUUID().toString(),
                length = length,
                diameter = diameter,
                varietyId = varietyId,
                quantity = number,
                operationType = operationType,
                syncStatus = SyncStatus.PENDING_CREATE
            )
        }
        // This write happens before the launch below, so the pending record already exists when
        // the success branch deletes it by the same id.
        localDataSource.upsert(operationLog.toLocal())

        // Sync with the server in the background; on success drop the pending log and update the stock
        applicationScope.launch {
            // The request carries only the dimensions and quantity, not the generated id.
            // dateUpdate is today's local date in LocalDate's year-month-day text form.
            val request = LogsOperationRequest(
                logs = listOf(
                    LogItem(
                        length = length,
                        diameter = diameter,
                        treeTypeId = varietyId,
                        number = number
                    )
                ),
                dateUpdate = LocalDate.now().toString()
            )

            // Every operation type other than ADD is sent as a decrease.
            val result = if (operationType == OperationType.ADD) {
                networkDataSource.increaseLogs(request)
            } else {
                networkDataSource.decreaseLogs(request)
            }

            // Error and Loading are handled alike, so the local record keeps its PENDING_CREATE
            // status and nothing here retries it.
            when (result) {
                is NetworkResult.Success -> {
                    localDataSource.deleteById(operationLog.id)

                    // A stock row matches only when variety, diameter and length are all equal.
                    val existingTimber = warehouseRepository.findWarehouseTimberByDimensions(
                        varietyId = operationLog.varietyId,
                        diameter = operationLog.diameter,
                        length = operationLog.length
                    )

                    if (operationType == OperationType.ADD) {
                        if (existingTimber == null) {
                            warehouseRepository.createWarehouseTimber(
                                varietyId = varietyId,
                                length = length,
                                number = operationLog.quantity,
                                diameter = operationLog.diameter,
                                lastUpdated = LocalDateTime.now(),
                                version = 0,
                            )
                        } else {
                            // This adds number to the matched row, e.g. a row holding 10 with
                            // number 3 becomes 13.
                            warehouseRepository.increaseTimberNumber(existingTimber.id, number)
                        }
                    } else {
                        if (existingTimber == null) {
                            // With no matching row, a removal creates one with a negative count,
                            // e.g. removing 5 starts the row at -5.
                            warehouseRepository.createWarehouseTimber(
                                varietyId = varietyId,
                                length = length,
                                number = -operationLog.quantity,
                                diameter = operationLog.diameter,
                                lastUpdated = LocalDateTime.now(),
                                version = 0,
                            )
                        } else {
                            // The count is lowered by number with no floor enforced here.
                            warehouseRepository.decreaseTimberNumber(existingTimber.id, number)
                        }
                    }

                }

                is NetworkResult.Error, is NetworkResult.Loading -> {
                    Timber.e("AddLogOperationUseCase: Failed to sync new log. Error: $result")
                }
            }
        }

        return operationLog.id
    }
}
