/*
 * Serializable pairing of a carrier name with an active flag, serialized under the keys
 * carrier_name and is_active.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarrierUpdateRequest(
    @SerialName("carrier_name") val carrierName: String,
    @SerialName("is_active") val isActive: Boolean,
)
