/*
 * Sale header with parties, car, date, notes, content totals and a version; its sync status
 * defaults to pending creation.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class Sale(
    val id: String,
    var existsESD: Boolean,
    var ownerId: String,
    var carNumber: String,
    var userId: String,
    var agentId: String,
    var date: LocalDate,
    var notes: String,
    var contentPrice: Float,
    var contentVolume: Float,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int
) {
    /**
     * A blank agent or car number, or a content price of exactly zero, marks the sale as empty.
     */
    fun isEmpty(): Boolean = agentId.isEmpty() || contentPrice == 0f || carNumber.isEmpty() || date == null
}
