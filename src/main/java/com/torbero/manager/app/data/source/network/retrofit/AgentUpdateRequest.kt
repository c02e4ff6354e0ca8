/*
 * Serializable agent name, nullable phone and active flag under the keys agent_name, phone and
 * is_active; no field has a default, so each must be supplied.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgentUpdateRequest(
    @SerialName("agent_name") val agentName: String,
    val phone: String?,
    @SerialName("is_active") val isActive: Boolean
)
