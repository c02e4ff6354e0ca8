package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One company_name applies to every agent sent in this bulk body.
 */
@Serializable
data class AgentsBulkRequest(
    @SerialName(value = "company_name")
    val companyName : String,
    val agents : List<AgentCreateDto>
)
