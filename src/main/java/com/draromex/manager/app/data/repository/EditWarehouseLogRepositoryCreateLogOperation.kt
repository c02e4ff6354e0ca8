/*
 * Creates an operation log locally with a random UUID and pending-update status, stores it, and
 * returns its id to the caller.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.toLocal
import java.util.UUID

suspend fun EditWarehouseLogRepository.createLogOperation(
    length: Float,
    diameter: Int,
    varietyId: String,
    quantity: Int,
    operationType: OperationType
): String {
    // Each call gets a fresh random id, so repeated calls with the same arguments create separate
    // entries instead of overwriting one.
    val operationLog = OperationLog(
        id = UUID.randomUUID().toString(),
        length = length,
        diameter = diameter,
        varietyId = varietyId,
        quantity = quantity,
        operationType = operationType,
        syncStatus = SyncStatus.PENDING_UPDATE
    )
    localDataSource.upsert(operationLog.toLocal())
    return operationLog.id
}
