/*
 * Serializable grouping of a company name with a list of CarrierNameDto entries; the list has no
 * SerialName, so its key stays carriers.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarriersBulkRequest(
    @SerialName("company_name") val companyName: String,
    val carriers: List<CarrierNameDto>,
)
