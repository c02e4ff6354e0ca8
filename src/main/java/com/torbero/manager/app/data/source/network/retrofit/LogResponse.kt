/*
 * Decodes a log record from a network response, reading the JSON key cutting_date into
 * cuttingDate.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogResponse(
    val id: String,
    val log: LogDetails,
    @SerialName("cutting_date")
    val cuttingDate: String,
    val quantity: Int,
    val version: Int
)
