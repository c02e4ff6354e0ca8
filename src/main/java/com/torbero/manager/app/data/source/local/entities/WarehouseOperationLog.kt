/*
 * Room entity for one row of warehouse_operations_log: a log operation with length, diameter,
 * variety, quantity and operation type, whose sync status is PENDING_CREATE unless another is
 * passed.
 */
package com.torbero.manager.app.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "warehouse_operations_log"
)
data class WarehouseOperationLog(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "length")
    val length: Float,

    @ColumnInfo(name = "diameter")
    val diameter: Int,

    @ColumnInfo(name = "variety_id")
    val varietyId: String,

    @ColumnInfo(name = "quantity")
    val quantity: Int,

    @ColumnInfo(name = "operation_type")
    val operationType: OperationType,

    @ColumnInfo(name = "sync_status")
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE
)
