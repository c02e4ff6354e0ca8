/*
 * Describes a request body that kotlinx.serialization encodes to JSON, with a nested list of
 * BoardPostDto entries.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName, such as existsESD and notes, keep their Kotlin names as JSON keys;
 * contentPrice and recipientId are the only nullable fields.
 */
@Serializable
data class RequestPostDto(
    @SerialName("agent_id")
    val agentId: String,
    val date: String,
    @SerialName("content_price")
    val contentPrice: Float?,
    @SerialName("content_volume")
    val contentVolume: Float,
    @SerialName("date_of_shipment")
    val dateOfShipment: String,
    val notes: String,
    val version: Int,
    val existsESD: Boolean,
    @SerialName("recipient_id")
    val recipientId: String?,
    val boards: List<BoardPostDto>
)
