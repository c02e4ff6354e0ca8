/*
 * Room row for table lumbers_sales, holding board dimensions, count, unit price and sync state for
 * one sale line.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Unlike request lines, pricePerUnit is non-null here, so every sale line carries a price.
 */
@Entity(tableName = "lumbers_sales",
    primaryKeys = ["id"]
)
/**
 * One board line of a sale, keyed by its own id.
 */
data class LocalSaleLumber(
    val id: String,
    var saleId: String,
    var varietyId: String,
    var breedId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var pricePerUnit: Float,
    @ColumnInfo(name = "sync_status", defaultValue = "PENDING_CREATE")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
