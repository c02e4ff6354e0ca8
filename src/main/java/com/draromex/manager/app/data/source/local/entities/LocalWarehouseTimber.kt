/*
 * Holds one locally stored warehouse timber record with its size, variety and quantity, plus
 * lastUpdated, syncStatus and version.
 */
package com.draromex.manager.app.data.source.local.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus

import java.time.LocalDateTime

data class LocalWarehouseTimber(
    val id: String,
    val length: Float,
    val diameter: Int,
    val varietyId: String,
    val quantity: Int,
    val lastUpdated: LocalDateTime,
    val syncStatus: SyncStatus,
    val version: Int
)
