/*
 * Serializable value holding a title, nullable period bounds and master id, and a mutable receipt
 * id and message code.
 */
package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptsAddEdit(
    var user_message: Int = 0,
    val title: Int,
    var receiptId: String?,
    val periodStart: String?,
    val periodEnd: String?,
    val masterId: String?
)
