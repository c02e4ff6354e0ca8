/*
 * Request with an agent, volumes, dates, notes, an existsESD flag, and optional price and receipt.
 */
package com.torbero.manager.app.data.source.local.entities

import java.time.LocalDate

class LocalRequest(
    val id: String,
    var userId: String,
    var receiptId: String?,
    var existsESD: Boolean,
    var agentId: String,
    var date: LocalDate,
    var contentPrice: Float?,
    var contentVolume: Float,
    var dateOfShipment: LocalDate,
    var notes: String,
    var syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val version: Int
)
