/*
 * Room row for a timber record in the timbers_worker table, carrying its own sync status and
 * version number.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * Rows are keyed only by id; every other field may repeat across rows.
 */
@Entity(tableName = "timbers_worker")
data class LocalTimberWorker (

    @PrimaryKey
    val id: String,

    var userId: String,

    var varietyId: String,

    var diameter: Int,

    var length: Float,

    var number: Int,

    var date: LocalDate,

    val syncStatus: SyncStatus,

    val version: Int

)
