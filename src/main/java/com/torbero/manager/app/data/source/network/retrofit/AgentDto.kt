/*
 * Serializable agent with id, name (key agent_name) and phone; phone defaults to null, so input
 * lacking phone still decodes.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgentDto(
    val id: String,
    @SerialName("agent_name") val agentName: String,
    val phone: String? = null
)
