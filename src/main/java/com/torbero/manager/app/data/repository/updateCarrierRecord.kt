package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import com.torbero.manager.app.data.source.network.retrofit.CarrierUpdateRequest
import com.draromex.manager.app.util.NetworkResult

// Sends the update to the server and stores the returned name locally on success.
internal suspend fun LookupRepository.updateCarrierRecord(id: String, newName: String, isActive: Boolean) {
    val request = CarrierUpdateRequest(newName, isActive)
    val result = dataSource.updateCarrier(id, request)
    // A failure or null data leaves the local row unchanged. On success the server's carrierName
    // is stored, but isActive is not.
    if (result is NetworkResult.Success && result.data != null) {
        carrierDao.upsertAll(listOf(CarrierDbEntity(id, result.data.carrierName)))
    }
}
