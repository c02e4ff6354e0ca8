/*
 * Room row for table lumbers_requests, holding board dimensions, a count, an optional unit price
 * and a sync state.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One board line of a request, keyed by its own id.
 */
@Entity(
    tableName = "lumbers_requests",
    primaryKeys = ["id"],
)
/**
 * Only id is the key, so many rows can share one requestId.
 */
data class LocalRequestLumber(
    val id: String,
    var requestId: String,
    var varietyId: String,
    var breedId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var pricePerUnit: Float?,
    @ColumnInfo(name = "sync_status", defaultValue = "PENDING_CREATE")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
)
