package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Board sizes and count are stored in the lumber_* columns. Queries must use the column names,
 * not the property names.
 */
@Entity(
    tableName = "warehouse_operations_board"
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

    @ColumnInfo(name = "lumber_height")
    var height: Float,

    @ColumnInfo(name = "lumber_width")
    var width: Float,

    @ColumnInfo(name = "lumber_length")
    var length: Float,

    @ColumnInfo(name = "lumber_number")
    var number: Int,

    @ColumnInfo(name = "operation_type")
    val operationType: OperationType,

    @ColumnInfo(name = "sync_status")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE
)
