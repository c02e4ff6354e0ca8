/*
 * Models a serialized receipt as a flat record plus nested log, provider and carrier objects.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ReceiptDtoV1(
    val id: String,
    @SerialName("car_number") val carNumber: String,
    val date: String,
    @SerialName("content_volume") val contentVolume: Float,
    val version: Int,
    val logs: List<TimberResponseDto>,
    val provider: ProviderDto,
    val carrier: CarrierDto
)
