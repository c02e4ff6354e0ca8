/*
 * Room row for table sales, holding parties, car number, date, content price and volume, notes, a
 * version and sync state.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * Room can store date only through a LocalDate type converter registered on the database.
 */
@Entity(tableName = "sales")
class LocalSale(
    @PrimaryKey val id: String,
    var existsESD: Boolean, // Is there any electronic accompanying document
    var ownerId: String,
    var carNumber: String,
    var userId: String,
    var agentId: String,
    var date: LocalDate,
    var contentPrice: Float,
    var notes: String,
    @ColumnInfo(name = "sync_status", defaultValue = "PENDING_CREATE")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    var contentVolume: Float,

    val version: Int,
)
