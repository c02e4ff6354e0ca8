/*
 * Serializable record of a cutting date, quantity and version, with cuttingDate mapped to the
 * serialized key cutting_date.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardItemIn(
    @SerialName("cutting_date") val cuttingDate: String,
    val quantity: Int,
    val version: Int
)
