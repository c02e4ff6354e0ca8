/*
 * Holds a lumber record with breed, variety and user as plain strings, without sync status or
 * version.
 */
package com.torbero.manager.app.data.entities

import java.time.LocalDate

data class LumberTuple(
    val id: String,
    var breed: String,
    var variety: String,
    var user: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var date: LocalDate,
)
