/*
 * Serializable sale record with required saleId, period bounds and nullable masterId.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SaleSecond(
    var saleId : String,
    val periodStart: String,
    val periodEnd: String,
    val masterId: String?
)
