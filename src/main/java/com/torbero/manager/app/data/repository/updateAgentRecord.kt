package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.network.retrofit.AgentUpdateRequest
import com.draromex.manager.app.util.NetworkResult

// Sends the update to the server and stores the returned name locally on success.
internal suspend fun LookupRepository.updateAgentRecord(id: String, newName: String, phone: String?, isActive: Boolean) {
    val request = AgentUpdateRequest(newName, phone, isActive)
    val result = dataSource.updateAgent(id, request)
    // A failure or null data leaves the local row unchanged. On success the server's name is
    // stored, but phone and isActive are not.
    if (result is NetworkResult.Success && result.data != null) {
        agentDao.upsertAll(listOf(AgentDbEntity(id, result.data.agentName)))
    }
}
