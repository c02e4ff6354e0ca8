package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key combines id, requestId and varietyId, so one lumber id may repeat across requests and
 * varieties.
 */
@Entity(
    tableName = "requests_lumbers",
    primaryKeys = ["id", "requestId", "varietyId"],
)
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
