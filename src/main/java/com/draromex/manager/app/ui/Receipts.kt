/*
 * Serializable record of a period's start and end strings, which must be present, plus an optional
 * masterId.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class Receipts(
    var user_message: Int = 0,
    val periodStart: String,
    val periodEnd: String,
    val masterId: String?,
)
