/*
 * Holds one lumber record tied to breed, variety and user ids, with board height, width, length,
 * count, date, sync status and version.
 */
package com.torbero.manager.app.data.entities

import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate

data class Lumber(
    val id: String,
    var breedId: String,
    var varietyId: String,
    var userId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var date: LocalDate,
    val syncStatus: SyncStatus,
    val version: Int,
) {
    /**
     * Does no lookup: it returns varietyId as stored.
     */
    fun getVarietyForLumberId(): String {
        return varietyId
    }
}
