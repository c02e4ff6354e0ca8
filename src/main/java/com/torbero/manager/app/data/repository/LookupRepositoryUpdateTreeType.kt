/*
 * Pushes a tree type's new name and active flag to the remote data source. On success it stores
 * the server's returned name as a variety row under the same id.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.TreeTypeUpdateRequest
import com.draromex.manager.app.util.NetworkResult

internal suspend fun LookupRepository.updateTreeTypeWork(newName: String, isActive: Boolean, id: String) {
    val result = dataSource.updateTreeType(
        id, TreeTypeUpdateRequest(treeName = newName, isActive = isActive)
    )
    if (result is NetworkResult.Success) {
        // A success without data skips the local write.
        val data = result.data ?: return
        val dbEntity = VarietiesDbEntity(id = id, varietyName = data.treeName)
        treeTypeDao.upsertAll(listOf(dbEntity))
    }
}
