/*
 * Holds one receipt record; syncStatus defaults to PENDING_CREATE, and isEmpty reports whether
 * required fields are missing.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class Receipt(
    val id: String,
    var ownerId: String,
    var carNumber: String,
    var userId: String,
    var providerId: String,
    var carrierId: String,
    var date: LocalDate,
    var contentVolume: Float,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int
) {
    fun isEmpty(): Boolean {
        // Any blank provider, carrier or car number, or a volume of exactly 0f, marks the receipt
        // empty.
        return providerId.isEmpty() || contentVolume == 0f || carrierId.isEmpty()
                || carNumber.isEmpty() ||  date == null
    }
}
