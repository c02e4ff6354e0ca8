/*
 * Serializable agent name and required phone, written under the keys agent_name and phone.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgentCreateDto(
    @SerialName("agent_name") val agentName: String,
    val phone: String
)
