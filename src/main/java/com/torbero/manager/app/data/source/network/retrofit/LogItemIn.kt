/*
 * Serializable record holding a cutting date kept as a plain string, a quantity and a version;
 * cuttingDate maps to the JSON key cutting_date.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogItemIn(
    @SerialName("cutting_date") val cuttingDate: String,
    val quantity: Int,
    val version: Int
)
