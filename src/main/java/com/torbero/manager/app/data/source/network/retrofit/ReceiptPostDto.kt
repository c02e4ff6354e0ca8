/*
 * Models a receipt for JSON with kotlinx.serialization: the @SerialName annotations give
 * multi-word properties snake_case keys, and its logs are nested as a list of TimberPostDto
 * objects.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPostDto(
    @SerialName("car_number")
    val carNumber: String,

    @SerialName("provider_id")
    val providerId: String,

    @SerialName("carrier_id")
    val carrierId: String,

    val date: String,

    @SerialName("content_volume")
    val contentVolume: Float,

    val version: Int,

    val logs: List<TimberPostDto>
)
