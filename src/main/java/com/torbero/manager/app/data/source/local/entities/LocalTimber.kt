package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One timber line of a receipt, keyed by its own id.
 */
@Entity(
    tableName = "timbers",
    primaryKeys = ["id"],
)
data class LocalTimber(
    val id: String,
    var receiptId: String,
    var varietyId: String,
    var diameter: Int,
    var length: Float,
    var number: Int,
    @ColumnInfo(name = "sync_status", defaultValue = "PENDING_CREATE")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
