/*
 * A serializable record of a sale id and period bounds as strings; masterId is nullable but must
 * be passed.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SaleFinish (
    var saleId: String,
    val periodStart: String,
    val periodEnd: String,
    val masterId: String?
)
