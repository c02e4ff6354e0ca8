/*
 * Serializable receipt model that bundles car, date, volume and version details with nested owner,
 * provider and carrier objects and a list of timber log entries.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only car_number and content_volume use serial names that differ from their properties; other
 * keys match property names.
 */
@Serializable
data class ReceiptDto(
    val id : String,
    val owner : Master,
    @SerialName(value = "car_number")
    val carNumber : String,
    val date : String,
    @SerialName(value = "content_volume")
    val contentVolume : Float,
    val version : Int,
    val logs : List<TimberResponseDto>,
    val provider : ProviderDto,
    val carrier : CarrierDto
)
