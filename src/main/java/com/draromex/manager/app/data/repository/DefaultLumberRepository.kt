/*
 * Keeps lumber records in a local Room-backed store and pushes pending changes to a remote
 * service. createLumber, updateLumber and deleteLumber only write local rows tagged with a
 * SyncStatus. syncDirtyLumbers later reads the rows for each status, sends create, update or
 * delete requests, and rewrites or removes the local rows according to the responses. The response
 * handlers run in database transactions and compare the row that was sent with the row now stored,
 * so edits made while a request was in flight stay pending. All reads come from the DAO, and
 * refresh performs no remote fetch.
 */
package com.draromex.manager.app.data.repository

import androidx.room.withTransaction

import com.torbero.manager.app.data.localToExternalLumberList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.repository.LumberRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.LumberDao
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.BoardIn
import com.torbero.manager.app.data.source.network.retrofit.BoardItemIn
import com.torbero.manager.app.data.source.network.retrofit.BoardPostRequest
import com.torbero.manager.app.data.source.network.retrofit.BoardResponse
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult

import java.time.LocalDate
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Repository behind LumberRepository that combines the DAO, the database (for transactions) and
 * the network source, with work shifted onto the injected dispatcher where withContext is used.
 */
@Singleton
public class DefaultLumberRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    internal val localDataSource: LumberDao,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
    @DefaultDispatcher internal val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : LumberRepository {

    /**
     * All three pending groups are loaded before any request is sent. listOf evaluates the create,
     * update and delete syncs in that order before all() runs, so a failing group does not skip
     * the later ones. The result is true only if every group succeeded. For example, if creates
     * fail but updates and deletes succeed, the result is false and the updates and deletes are
     * still applied.
     */
    override suspend fun syncDirtyLumbers(): Boolean = withContext(dispatcher) {
        val creatables = localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE).map { it.toExternal() }
        val updatable = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE).map { it.toExternal() }
        val deletable = localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE).map { it.toExternal() }
        listOf(
            syncCreateLumbers(creatables),
            syncUpdateLumbers(updatable),
            syncDeleteLumbers(deletable)
        ).all { it }
    }

    /**
     * Sends one delete per row. A failure sets the result to false but the loop continues with the
     * remaining rows.
     */
    private suspend fun syncDeleteLumbers(lumbers: List<Lumber>): Boolean {
        var success = true

        lumbers.forEach { lumber ->
            val result = networkDataSource.deleteLumber(id = lumber.id)
            when (result) {
                is NetworkResult.Success -> db.withTransaction { localDataSource.deleteById(lumber.id) }
                is NetworkResult.Error if result.code == 404 -> {
                    // A 404 means the server no longer has the record, so the local row is removed
                    // just as on success.
                    db.withTransaction { localDataSource.deleteById(lumber.id) }
                }

                is NetworkResult.Error -> {
                    // The row is left as PENDING_DELETE, so the next syncDirtyLumbers retries it.
                    success = false
                    Timber.e("Delete failed for ${lumber.id}: ${result.message}")
                }

                else -> {
                    // Any result that is neither Success nor Error counts as a failure and leaves
                    // the row pending.
                    success = false
                    Timber.e("Delete failed for ${lumber.id}: Network error")
                }
            }
        }
        return success
    }

    /**
     * Maps each local row to a POST body. The date is sent as LocalDate.toString(), which is
     * ISO-8601 text (yyyy-MM-dd).
     */
    private suspend fun syncCreateLumbers(lumbers: List<Lumber>): Boolean {
        var success = true
        lumbers.forEach { local ->
            val boardItem = BoardItemIn(
                cuttingDate = local.date.toString(),
                quantity = local.number,
                version = local.version
            )

            val board = BoardIn(
                length = local.length,
                width = local.width,
                height = local.height,
                treeTypeId = local.varietyId,
                sortId = local.breedId
            )

            val boardIn = BoardPostRequest(itemIn = boardItem, boardIn = board)

            val result = networkDataSource.createLumber(boardIn)
            when (result) {
                is NetworkResult.Success -> result.data?.let {
                    // A Success with null data changes nothing. The row stays PENDING_CREATE and
                    // the result stays true, so the row is posted again on the next sync.
                    processCreateResponse(local, it)
                }

                else -> {
                    success = false
                    Timber.e("Update failed for ${local.id}")
                }
            }
        }

        return success
    }

    /**
     * Builds the same request body as syncCreateLumbers but sends it to updateLumber under the
     * local id.
     */
    private suspend fun syncUpdateLumbers(lumbers: List<Lumber>): Boolean {
        var success = true
        lumbers.forEach { local ->
            val boardItem = BoardItemIn(
                cuttingDate = local.date.toString(),
                quantity = local.number,
                version = local.version
            )

            val board = BoardIn(
                length = local.length,
                width = local.width,
                height = local.height,
                treeTypeId = local.varietyId,
                sortId = local.breedId
            )

            val boardIn = BoardPostRequest(itemIn = boardItem, boardIn = board)

            val result = networkDataSource.updateLumber(local.id, boardIn)
            when (result) {
                is NetworkResult.Success -> result.data?.let {
                    processUpdateResponse(local, it)
                }

                else -> {
                    success = false
                    Timber.e("Update failed for ${local.id}")
                }
            }
        }
        return success
    }

    /**
     * Re-reads the row inside the transaction and falls back to the sent copy if it is gone. When
     * the server returns a different id, the old row is deleted first, so the upsert under the
     * server id leaves no duplicate. The status becomes SYNCED only if the stored row still equals
     * what was sent. For example, if number changed from 5 to 6 during the request, the row is
     * saved under the new id as PENDING_UPDATE so the edit is pushed later.
     */
    private suspend fun processCreateResponse(localLumber: Lumber, remoteLumber: BoardResponse) =
        db.withTransaction {
            val current = localDataSource.getById(localLumber.id)?.toExternal() ?: localLumber
            if (remoteLumber.id != localLumber.id) localDataSource.deleteById(localLumber.id)
            localDataSource.upsert(
                current
                    .copy(
                        id = remoteLumber.id,
                        syncStatus = if (current == localLumber) SyncStatus.SYNCED else SyncStatus.PENDING_UPDATE
                    )
                    .toLocal()
            )
        }

    /**
     * The id is kept. If the stored row changed during the request, its own status is preserved.
     * For example, a PENDING_DELETE set meanwhile stays, and the delete is still sent on the next
     * sync.
     */
    private suspend fun processUpdateResponse(localLumber: Lumber, remoteLumber: BoardResponse) =
        db.withTransaction {
            val current = localDataSource.getById(localLumber.id)?.toExternal() ?: localLumber
            localDataSource.upsert(
                current
                    .copy(
                        syncStatus = if (current == localLumber) SyncStatus.SYNCED else current.syncStatus
                    )
                    .toLocal()
            )
        }

    override suspend fun createLumber(
        varietyId: String,
        breedId: String,
        userId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ): String {
        // The random UUID serves as the local key until processCreateResponse adopts the id
        // returned by the server.
        val newLumberId = withContext(dispatcher) { UUID.randomUUID().toString() }
        val newLumber = Lumber(
            id = newLumberId,
            breedId = breedId,
            varietyId = varietyId,
            userId = userId,
            height = height,
            width = width,
            length = length,
            number = number,
            date = date,
            syncStatus = SyncStatus.PENDING_CREATE,
            version = version
        )
        // Only a local insert. The row reaches the server on the next syncDirtyLumbers.
        localDataSource.upsert(newLumber.toLocal())
        return newLumberId
    }

    override suspend fun updateLumber(
        id: String,
        varietyId: String,
        breedId: String,
        userId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ) {
        // SYNCED rows become PENDING_UPDATE. PENDING_CREATE and PENDING_DELETE keep their status,
        // so a row the server has never seen is still posted as a create. Throws if no row has
        // this id.
        getLumber(id)?.let { lumber ->
            lumber.copy(
                breedId = breedId,
                varietyId = varietyId,
                userId = userId,
                height = height,
                width = width,
                length = length,
                number = number,
                date = date,
                syncStatus = if (lumber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else lumber.syncStatus,
                version = version,
            )
        }?.apply {
            localDataSource.upsert(this.toLocal())
        } ?: throw Exception("Lumber (id $id) not found")
    }

    /**
     * forceUpdate only calls refresh, which has an empty body, so the list always reflects local
     * rows.
     */
    override suspend fun getLumbers(forceUpdate: Boolean): List<Lumber> {
        if (forceUpdate) {
            refresh()
        }
        return withContext(dispatcher) {
            localDataSource.getAll().localToExternalLumberList()
        }
    }

    override suspend fun getLumbersByLocalDate(
        date: LocalDate,
        forceUpdate: Boolean
    ): List<Lumber> {
        if (forceUpdate)
            refresh()
        // Filtering by date happens in the DAO query, unlike the stream variant below.
        return withContext(dispatcher) { localDataSource.getAllByLocalDate(date).localToExternalLumberList() }
    }

    override fun getLumbersStream(): Flow<List<Lumber>> =
        localDataSource.observeAll().map { it.localToExternalLumberList() }

    override fun getLumbersStreamByLocalDate(date: LocalDate): Flow<List<Lumber>> {
        // Observes every row and filters by date in memory on each emission, so any table change
        // re-emits.
        return localDataSource.observeAll()
            .map { lumbers -> lumbers.localToExternalLumberList().filter { it.date == date } }
    }

    override fun getLumberStream(lumberId: String): Flow<Lumber?> {
        // Emits null while no row has this id.
        return localDataSource.observeById(lumberId).map { it?.toExternal() }
    }

    override suspend fun getLumber(id: String, forceUpdate: Boolean): Lumber? {
        if (forceUpdate) {
            refresh()
        }
        return localDataSource.getById(id)?.toExternal()
    }

    override suspend fun deleteLumber(id: String) {
        // Reuses getLumber's read, so a missing id throws below.
        getLumber(id)?.apply {
            if (syncStatus == SyncStatus.PENDING_CREATE)
                // A row never accepted by the server is simply dropped, since there is nothing
                // remote to delete.
                localDataSource.deleteById(id)
            else
                localDataSource.upsert(
                    this
                        .copy(
                            id = id,
                            syncStatus = SyncStatus.PENDING_DELETE
                        )
                        .toLocal()
                )

        } ?: throw Exception("Lumber (id $id) not found, cannot delete")
    }

    /**
     * The id is ignored, and the call does the same as refresh.
     */
    override suspend fun refreshLumber(id: String) {
        refresh()
    }

    override suspend fun refresh() {
        // No remote fetch is done here; local data is used as is.
    }
}
