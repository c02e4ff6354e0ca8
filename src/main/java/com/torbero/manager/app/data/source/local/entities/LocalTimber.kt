package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key pairs id with receiptId, so the same timber id may recur under different receipts.
 */
@Entity(
    tableName = "timbers",
    primaryKeys = ["id", "receiptId"],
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
