/*
 * Lumber record with dimensions, piece count, date and user, variety and breed ids.
 */
package com.torbero.manager.app.data.source.local.entities

import java.time.LocalDate

data class LocalLumber(
    val id: String,
    var userId: String,
    var varietyId: String,
    var breedId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var date: LocalDate,
    val syncStatus: SyncStatus,
    val version: Int
)
