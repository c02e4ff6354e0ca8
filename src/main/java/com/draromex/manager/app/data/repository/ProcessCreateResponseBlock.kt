/*
 * Stores the server's reply to a create by taking the server's id and version and marking the
 * lumber SYNCED.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.BoardResponse
import com.torbero.manager.app.data.toLocal

internal suspend fun processCreateResponseBlock(
    localLumber: Lumber,
    remoteLumber: BoardResponse,
    repository: DefaultLumberRepository,
) {
    val lumber = localLumber.copy(
        id = remoteLumber.id,
        syncStatus = SyncStatus.SYNCED,
        version = remoteLumber.version,
    )
    // Replace the locally keyed row with one keyed by the server id.
    repository.localDataSource.deleteById(localLumber.id)
    // The delete must come before the upsert, so when the server id equals the local id, the new
    // row is not removed.
    repository.localDataSource.upsert(lumber.toLocal())
}
