/*
 * Records a successful remote update by rewriting the local lumber row as synced, carrying over
 * the version from the server response.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.BoardResponse
import com.torbero.manager.app.data.toLocal

private suspend fun DefaultLumberRepository.processUpdateResponse(
    localLumber: Lumber,
    remoteLumber: BoardResponse,
) {
    val lumber = localLumber.copy(
        syncStatus = SyncStatus.SYNCED,
        version = remoteLumber.version
    )
    // The old row is removed by id before the updated copy is written back.
    localDataSource.deleteById(localLumber.id)
    localDataSource.upsert(lumber.toLocal())
}
