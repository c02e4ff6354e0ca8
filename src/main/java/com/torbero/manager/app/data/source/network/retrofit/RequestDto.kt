/*
 * Request record for network payloads, mapped by kotlinx.serialization, with three fields renamed
 * to snake_case JSON keys.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key; only recipient and contentPrice may be
 * null.
 */
@Serializable data class RequestDto(
    val id: String,
    val recipient: Master?,
    val existsESD: Boolean,
    val agent: AgentDto,
    val date: String,
    @SerialName("date_of_shipment")
    val dateOfShipment: String,
    @SerialName("content_price")
    val contentPrice: Float?,
    @SerialName("content_volume")
    val contentVolume: Float,
    val notes: String,
    val version: Int,
    val boards: List<BoardRequestResponseDto>
)
