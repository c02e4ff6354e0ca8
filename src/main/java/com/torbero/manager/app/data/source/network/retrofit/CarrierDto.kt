/*
 * Carrier entry in the API data, with its id kept as a string and the JSON key carrier_name mapped
 * to carrierName.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarrierDto (
    val id: String,
    @SerialName("carrier_name")
    val carrierName: String,
)
