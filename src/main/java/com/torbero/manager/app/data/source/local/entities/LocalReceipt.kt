/*
 * Receipt linking a car number, volume and date to owner, user, provider and carrier ids.
 */
package com.torbero.manager.app.data.source.local.entities

import java.time.LocalDate

/**
 * A plain class, so receipts with equal fields still compare unequal.
 */
class LocalReceipt(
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
)
