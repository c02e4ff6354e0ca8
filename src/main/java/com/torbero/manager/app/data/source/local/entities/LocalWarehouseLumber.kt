/*
 * Room row for lumber stock in the lumbers_warehouse table, with a nullable unit price and offline
 * sync flags.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * New instances default to PENDING_CREATE unless a sync status is passed in.
 */
@Entity(tableName = "lumbers_warehouse")
data class LocalWarehouseLumber(

    @PrimaryKey
    val id: String,

    var varietyId: String,

    var breedId: String,

    var height: Float,

    var width: Float,

    var length: Float,

    var number: Int,

    var pricePerUnit: Float?,

    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,

    var isDirty: Boolean

)
