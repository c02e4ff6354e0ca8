/*
 * Describes one log operation by length, integer diameter, variety and quantity, with its
 * operation type. Sync status is PENDING_CREATE unless another value is passed.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class OperationLog(
    val id: String,
    val length: Float,
    val diameter: Int,
    val varietyId: String,
    val quantity: Int,
    val operationType: OperationType,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
