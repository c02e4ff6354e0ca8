/*
 * Serializable wrapper for a single carrier name, serialized under the key carrier_name.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarrierNameDto(
    @SerialName("carrier_name") val carrierName: String,
)
