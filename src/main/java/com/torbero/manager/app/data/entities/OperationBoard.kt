/*
 * Describes one board operation on a variety and breed, with height, width, length, count and
 * operation type. Sync status is PENDING_CREATE unless another value is passed.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class OperationBoard(
    val id: String,
    var varietyId: String,
    var breedId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    val operationType: OperationType,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
