/*
 * Serializable sale record: title, period bounds, nullable ids, and user_message defaulting to 0.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SaleFirst(
    var user_message: Int = 0,
    val title : Int,
    var saleId : String?,
    val periodStart: String,
    val periodEnd: String,
    val masterId: String?
)
