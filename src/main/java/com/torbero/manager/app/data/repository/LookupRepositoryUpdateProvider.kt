/*
 * Sends a provider's new name, phone and active flag to the remote data source. Only when that
 * call succeeds with a body does it upsert a local provider row by id.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.network.retrofit.ProviderUpdateRequest
import com.draromex.manager.app.util.NetworkResult

internal suspend fun LookupRepository.updateProviderWork(
    newName: String,
    phone: String?,
    isActive: Boolean,
    id: String
) {
    val result = dataSource.updateProvider(
        id, ProviderUpdateRequest(providerName = newName, phone = phone, isActive = isActive)
    )
    if (result is NetworkResult.Success) {
        // A success with null data returns without touching the local table. The row keeps only
        // the id and the server's returned name.
        val data = result.data ?: return
        val dbEntity =
            ProviderDbEntity(id = id, providerName = data.providerName)
        providerDao.upsertAll(listOf(dbEntity))
    }
}
