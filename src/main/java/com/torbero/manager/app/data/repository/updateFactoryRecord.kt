package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import com.torbero.manager.app.data.source.network.retrofit.FactoryUpdateRequest
import com.draromex.manager.app.util.NetworkResult

// Sends the update to the server and stores the returned name locally on success.
internal suspend fun LookupRepository.updateFactoryRecord(id: String, name: String) {
    val request = FactoryUpdateRequest(name)
    val result = dataSource.updateFactory(id, request)
    // A failure or null data leaves the local row unchanged. On success the server's returned name
    // is stored, not the argument.
    if (result is NetworkResult.Success && result.data != null) {
        factoryDao.upsertAll(listOf(FactoryDbEntity(id, result.data.name)))
    }
}
