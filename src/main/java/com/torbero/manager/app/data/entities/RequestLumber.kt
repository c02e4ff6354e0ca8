/*
 * Describes one requested lumber line: ids, sizes, count, an optional unit price and a sync status
 * that defaults to pending creation.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class RequestLumber(
    val id: String,
    val requestId: String,
    val breedId: String,
    val varietyId: String,
    val height: Float,
    val width: Float,
    val length: Float,
    val number: Int,
    val pricePerUnit: Float?,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    var isInWarehouse: Boolean = false
) {
    val varietyForLumberId get() = varietyId

    /**
     * True when either id is blank, or any size or the count is exactly zero.
     */
    fun isEmpty(): Boolean = breedId.isEmpty() || varietyId.isEmpty() || height == 0f || width == 0f || length == 0f || number == 0
}
