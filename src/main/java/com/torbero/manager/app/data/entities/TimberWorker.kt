/*
 * Records timber per user and date; sync status and version have no defaults, so every caller
 * supplies them.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class TimberWorker(
    val id: String,
    var varietyId: String,
    var userId: String,
    var length: Float,
    var diameter: Int,
    var number: Int,
    var date: LocalDate,
    val syncStatus: SyncStatus,
    val version: Int,
)
