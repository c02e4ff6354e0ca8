/*
 * Lumber stock item with dimensions, count, optional unit price, sync status and a mutable dirty
 * flag.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus

data class WarehouseLumber(
    val id: String,
    val breedId: String,
    val varietyId: String,
    val height: Float,
    val width: Float,
    val length: Float,
    var number: Int,
    var pricePerUnit: Float?,
    val syncStatus: SyncStatus,
    var isDirty: Boolean
) {
    fun getVarietyForLumberId(): String {
        return varietyId
    }

    /**
     * True if any required field is blank or zero, so number 0 alone makes it empty; price is
     * ignored.
     */
    fun isEmpty(): Boolean {
        return breedId.isEmpty()
                || varietyId.isEmpty()
                || height == 0f
                || width == 0f
                || length == 0f
                || number == 0
    }
}
