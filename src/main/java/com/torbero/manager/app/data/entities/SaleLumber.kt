/*
 * One sold lumber line linked to a sale by saleId; its count and unit price can change, and its
 * sync status defaults to pending creation.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class SaleLumber(
    val id: String,
    val saleId: String,
    val breedId: String,
    val varietyId: String,
    val height: Float,
    val width: Float,
    val length: Float,
    var number: Int,
    var pricePerUnit: Float,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE
) {
    val varietyForLumberId get() = varietyId

    /**
     * Empty means a blank id, or a size or count of exactly zero.
     */
    fun isEmpty(): Boolean = breedId.isEmpty() || varietyId.isEmpty() || height == 0f || width == 0f || length == 0f || number == 0
}
