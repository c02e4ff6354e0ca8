/*
 * Holds one request record, optionally linked to a receipt by receiptId; syncStatus is mutable and
 * starts at PENDING_CREATE.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class Request(
    val id: String,
    var receiptId: String?,
    var existsESD: Boolean,
    var userId: String,
    var agentId: String,
    var date: LocalDate,
    var dateOfShipment: LocalDate,
    var notes: String,
    var contentPrice: Float?,
    var contentVolume: Float,
    var syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int
) {
    fun isEmpty(): Boolean {
        // A null or 0f price, or a blank agentId, counts as empty; contentVolume is not checked.
        return agentId.isEmpty() || contentPrice == null || contentPrice == 0f || (date == null)
    }
}
