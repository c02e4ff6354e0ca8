/*
 * Serializable request body that pairs one company name, keyed company_name, with a list of
 * providers to create.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProvidersBulkRequest(
    @SerialName(value = "company_name")
    val companyName : String,
    val providers : List<ProviderCreateDto>
)
