package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Kotlin property `width` is stored in the "diameter" column. Queries must use the column
 * name, not the property name.
 */
@Entity(
    tableName = "warehouse_operation_boards"
)
/**
 * New rows start as PENDING_CREATE unless a sync status is passed in.
 */
data class WarehouseOperationBoard(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "variety_id")
    var varietyId: String,

    @ColumnInfo(name = "breed_id")
    var breedId: String,

    @ColumnInfo(name = "height")
    var height: Float,

    @ColumnInfo(name = "diameter")
    var width: Float,

    @ColumnInfo(name = "length")
    var length: Float,

    @ColumnInfo(name = "number")
    var number: Int,

    @ColumnInfo(name = "operation_type")
    val operationType: OperationType,

    @ColumnInfo(name = "sync_status")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE
)
