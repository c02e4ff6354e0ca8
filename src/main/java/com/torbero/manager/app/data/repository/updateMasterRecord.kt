package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.network.retrofit.MasterUpdateRequest
import com.draromex.manager.app.util.NetworkResult

// Sends the update to the server and stores the returned name locally on success.
internal suspend fun LookupRepository.updateMasterRecord(id: String, name: String) {
    val request = MasterUpdateRequest(name)
    val result = dataSource.updateMaster(id, request)
    // A failure or null data leaves the local row unchanged. On success the server's fullName is
    // stored, not the name argument.
    if (result is NetworkResult.Success && result.data != null) {
        masterDao.upsertAll(listOf(MasterDbEntity(id, result.data.fullName)))
    }
}
