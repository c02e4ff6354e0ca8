/*
 * Request body for creating a provider, with providerName sent under the JSON key provider_name.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProviderCreateDto(
    @SerialName("provider_name")
    val providerName: String,
    val phone: String
)
