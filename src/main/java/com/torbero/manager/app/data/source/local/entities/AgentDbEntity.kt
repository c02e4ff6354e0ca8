/*
 * Immutable pair of an agent id and name, compared by value.
 */
package com.torbero.manager.app.data.source.local.entities

data class AgentDbEntity(
    val id: String,
    val agentName: String
)
