/*
 * Holds one lumber entry. As a data class it compares and copies by value, and priority defaults
 * to null when omitted.
 */
package com.torbero.manager.app.data.source.network.entities

import java.time.LocalDate

data class NetworkLumber(
    val id: String,
    var breedId: String,
    var varietyId: String,
    var userId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var date: LocalDate,
    val priority: Int? = null
)
