/*
 * Update payload for a provider, with snake_case keys; phone has no default, so callers must pass
 * a value, even if null.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProviderUpdateRequest(
    @SerialName("provider_name") val providerName: String,
    val phone: String?,
    @SerialName("is_active") val isActive: Boolean
)
