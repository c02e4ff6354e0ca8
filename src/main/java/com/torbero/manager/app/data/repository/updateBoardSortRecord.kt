package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.network.retrofit.BoardSortUpdateRequest
import com.draromex.manager.app.util.NetworkResult

// Sends the update to the server and stores the returned name locally on success.
internal suspend fun LookupRepository.updateBoardSortRecord(id: String, newName: String, isActive: Boolean) {
    val request = BoardSortUpdateRequest(newName, isActive)
    val result = dataSource.updateBoardSort(id, request)
    // A failure or null data leaves the local row unchanged. On success the server's sortName is
    // stored, but isActive is not.
    if (result is NetworkResult.Success && result.data != null) {
        boardSortDao.upsertAll(listOf(BreedsDbEntity(id, result.data.sortName)))
    }
}
