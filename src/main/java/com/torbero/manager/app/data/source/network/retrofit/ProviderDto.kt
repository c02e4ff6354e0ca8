/*
 * Provider as decoded from JSON; phone defaults to null when the key is absent.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProviderDto(
    val id: String,
    @SerialName("provider_name")
    val providerName: String,
    val phone: String? = null
)
