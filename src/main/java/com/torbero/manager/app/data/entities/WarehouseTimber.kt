/*
 * Timber stock by variety, length and diameter with quantity, version and update time; new entries
 * default to PENDING_CREATE.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDateTime

data class WarehouseTimber(
    val id: String,
    var varietyId: String,
    var length: Float,
    var diameter: Int,
    var quantity: Int,
    val version: Int,
    var lastUpdated: LocalDateTime,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE, // Status synchronizacji
)
