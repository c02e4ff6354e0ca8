/*
 * Defines a serializable receipt payload whose snake_case JSON keys come from the SerialName
 * annotations rather than the property names.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timbers list is encoded under the "logs" key, each entry as a TimberPostDto, and date stays
 * a plain string whose format nothing here checks.
 */
@Serializable
data class ReceiptPutDto(
    @SerialName("provider_id") val providerId: String,
    @SerialName("carrier_id") val carrierId: String,
    @SerialName("date") val date: String,
    @SerialName("content_volume") val contentVolume: Float,
    @SerialName("car_number") val carNumber: String,
    @SerialName("version") val version: Int,
    @SerialName("logs") val timbers: List<TimberPostDto>
)
