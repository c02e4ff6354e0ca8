package com.draromex.manager.app.ui

import kotlinx.serialization.Serializable

/**
 * Only user_message may be omitted; the nullable fields need explicit values, even null.
 */
@Serializable data class SalesNav (
    var user_message : Int = 0,
    val periodStart: String?,   //The start date of the period we have selected, can be null
    val periodEnd: String?,     //The end date of the period we have selected, can be null
    val masterId: String?       //The master ID if selected, can be null
)
