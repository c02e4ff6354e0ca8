/*
 * Decodes a board entry from JSON via kotlinx.serialization, keeping cutting_date as an unparsed
 * string alongside quantity and version.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardResponse(
    val id: String,
    val board: BoardDetails,
    @SerialName("cutting_date")
    val cuttingDate: String,
    val quantity: Int,
    val version: Int,
)
