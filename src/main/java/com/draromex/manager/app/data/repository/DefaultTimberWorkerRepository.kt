/*
 * Keeps timber records in a local Room database as the working copy and sends pending changes to a
 * remote service later. Local edits (create, update, count changes, delete) write only through the
 * DAO and tag the row with a SyncStatus naming what the server still has to receive.
 * syncDirtyTimbers reads the rows for each status and replays them through the network data
 * source. After a successful create or update, the row is rewritten in a transaction with the
 * server's id and version, and edits made while the request was in flight stay marked as pending.
 * Reads come from the local store, either once or as Flows.
 */
package com.draromex.manager.app.data.repository

import androidx.room.withTransaction

import com.torbero.manager.app.data.localToExternalTimberWorkerList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.entities.TimberWorker
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.LogIn
import com.torbero.manager.app.data.source.network.retrofit.LogItemIn
import com.torbero.manager.app.data.source.network.retrofit.LogPostRequest
import com.torbero.manager.app.data.source.network.retrofit.LogResponse
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.data.source.local.TimberWorkerDao
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.IoDispatcher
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
 * Implements TimberWorkerRepository with the DAO for storage and the network data source for sync;
 * db is used only to open transactions around DAO calls.
 */
@Singleton
class DefaultTimberWorkerRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: TimberWorkerDao,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
): TimberWorkerRepository {


    /**
     * All three queues are read before any network call, so a row whose status changes during the
     * sync is picked up on a later pass. Creates are sent before updates and deletes.
     */
    override suspend fun syncDirtyTimbers(): Boolean = withContext(dispatcher) {
        val toCreate = localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE).map { it.toExternal() }
        val toUpdate = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE).map { it.toExternal() }
        val toDelete = localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE).map { it.toExternal() }
        // listOf evaluates every element, so each stage runs even if an earlier one failed. The
        // result is true only if all three returned true: for example [true, false, true] gives
        // false.
        val updateResults = listOf(
            syncCreateTimbers(toCreate),
            syncUpdateTimbers(toUpdate),
            syncDeleteTimbers(toDelete)
        )

        updateResults.all { it }
    }

    /**
     * Deletes each record remotely, then removes the local row. A failure is logged, leaves that
     * row PENDING_DELETE for a later pass and sets the result to false, but the loop goes on with
     * the remaining rows.
     */
    private suspend fun syncDeleteTimbers(toSync: List<TimberWorker>): Boolean {
        var success = true
        toSync.forEach { local ->
            when (val result = networkDataSource.deleteTimber(local.id)) {
                is NetworkResult.Success -> {
                    db.withTransaction {
                        localDataSource.deleteById(local.id)
                    }
                }
                is NetworkResult.Error -> {
                    // A 404 means the server no longer has the record, so the local row is dropped
                    // as if the delete had succeeded.
                    if (result.code == 404) {
                        db.withTransaction {
                            localDataSource.deleteById(local.id)
                        }
                    } else {
                        Timber.e("Delete failed for ${local.id}: ${result.message}")
                        success = false
                    }
                }
                else -> {
                    Timber.e("Delete failed for ${local.id}: Network error")
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Posts each pending record as new, with the date sent as LocalDate.toString (ISO yyyy-MM-dd).
     * A Success with a null body changes nothing locally but still counts as success.
     */
    private suspend fun syncCreateTimbers(toSync: List<TimberWorker>): Boolean {
        var success = true
        toSync.forEach {  local ->
            val payload = LogPostRequest(
                itemIn = LogItemIn(
                    cuttingDate = local.date.toString(),
                    quantity = local.number,
                    version = local.version
                ),
                logIn = LogIn(
                    length = local.length,
                    diameter = local.diameter,
                    treeTypeId = local.varietyId
                )
            )


            when (val result= networkDataSource.createTimber(payload)) {
                is NetworkResult.Success -> {
                    result.data?.let {
                        processCreateResponse(local, it)
                    }
                }
                else -> {
                    Timber.e("Update failed for ${local.id}")
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Sends the same payload shape as a create, addressed by the existing id. Any non-Success
     * result keeps the row pending and makes the result false.
     */
    private suspend fun syncUpdateTimbers(toSync: List<TimberWorker>): Boolean {
        var success = true
        toSync.forEach {  local ->
            val payload = LogPostRequest(
                itemIn = LogItemIn(
                    cuttingDate = local.date.toString(),
                    quantity = local.number,
                    version = local.version
                ),
                logIn = LogIn(
                    length = local.length,
                    diameter = local.diameter,
                    treeTypeId = local.varietyId
                )
            )

            // todo: не обрабатывается 409
            when (val result= networkDataSource.updateTimber(local.id, payload)) {
                is NetworkResult.Success -> {
                    result.data?.let {
                        processUpdateResponse(local, it)
                    }
                }
                else -> {
                    Timber.e("Update failed for ${local.id}")
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Re-reads the row inside the transaction and compares it with the snapshot that was sent. If
     * they are equal, nothing changed meanwhile and the row becomes SYNCED. If they differ, the
     * newer local edits are kept and marked PENDING_UPDATE so they are sent against the server id.
     * If the row is gone, the snapshot is used, which yields SYNCED.
     */
    private suspend fun processCreateResponse(localTimber: TimberWorker, remoteTimber: LogResponse) {
        db.withTransaction {
            val current = localDataSource.getById(localTimber.id)?.toExternal() ?: localTimber
            val updated = current.copy(
                id = remoteTimber.id,
                syncStatus = if (current == localTimber) SyncStatus.SYNCED else SyncStatus.PENDING_UPDATE,
                version = remoteTimber.version
            )

            // The id changes from the local UUID to the server's id, so the old row must be
            // removed. Upserting under the new id alone would leave a duplicate under the old id.
            localDataSource.deleteById(localTimber.id)
            localDataSource.upsert(updated.toLocal())
        }
    }

    /**
     * Same check as for a create, but the id stays the same. If the row was edited meanwhile, its
     * current status is kept, so a PENDING_DELETE set during the request survives. The version
     * always comes from the server.
     */
    private suspend fun processUpdateResponse(localTimber: TimberWorker, remoteTimber: LogResponse) {
        db.withTransaction {
            val current = localDataSource.getById(localTimber.id)?.toExternal() ?: localTimber
            val updated = current.copy(
                syncStatus = if (current == localTimber) SyncStatus.SYNCED else current.syncStatus,
                version = remoteTimber.version
            )
            localDataSource.deleteById(localTimber.id)
            localDataSource.upsert(updated.toLocal())
        }
    }

    /**
     * Generates a random UUID as a temporary id; a successful create sync replaces it with the
     * server's id. Only the local row is written, marked PENDING_CREATE.
     */
    override suspend fun createTimber(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int,
    ): String {
        // adding to the db
        val id = withContext(dispatcher) { UUID.randomUUID().toString() }
        // The arguments after id are positional: length comes before diameter here, the reverse of
        // this method's parameter order.
        val timberWorker = TimberWorker(
            id = id, varietyId, userId, length, diameter,
            number, date, SyncStatus.PENDING_CREATE,
            version
        )
        localDataSource.upsert(timberWorker.toLocal())

        return id
    }

    /**
     * Throws if the row does not exist. Only a SYNCED row becomes PENDING_UPDATE. PENDING_CREATE
     * is kept so the record is still posted as new, and PENDING_DELETE is kept as well.
     */
    override suspend fun updateTimber(
        timberId: String,
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int,
    ) {
        // updating to the db
        val timber = getTimber(timberId) ?: throw Exception("TimberWorker (id $timberId) not found")
        val updated = timber.copy(
            varietyId = varietyId,
            userId = userId,
            length = length,
            diameter = diameter,
            date = date,
            number = number,
            syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus,
            version = version
        )
        localDataSource.upsert(updated.toLocal())
    }

    override suspend fun decreaseTimberNumber(timberId: String) {
        //updating
        val timber = getTimber(timberId) ?: throw Exception("TimberWorker (id $timberId) not found")
        // For example, a count of 3 becomes 2 under the usual status rule, while a count of 1 or
        // less removes the record through deleteTimber instead of storing 0.
        if (timber.number > 1) {
            val cUpdated = timber.copy(
                number = timber.number - 1,
                syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus
            )
            localDataSource.upsert(cUpdated.toLocal())
        } else {
            deleteTimber(timberId)
        }
    }

    /**
     * Has no upper bound and follows the same status rule as updateTimber; throws if the id is
     * unknown.
     */
    override suspend fun increaseTimberNumber(timberId: String) {
        val timber = getTimber(timberId) ?: throw Exception("TimberWorker (id $timberId) not found")
        val cUpdated = timber.copy(
            number = timber.number + 1,
            syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus
        )
        localDataSource.upsert(cUpdated.toLocal())
    }

    override suspend fun getTimbers(forceUpdate: Boolean): List<TimberWorker> {
        // With forceUpdate, refresh runs before the local read.
        if (forceUpdate) refresh()
        return withContext(dispatcher) {
            localDataSource.getAll()
                .localToExternalTimberWorkerList()
        }
    }

    /**
     * Emits again whenever the DAO's observed table changes, and the list conversion runs on the
     * injected dispatcher.
     */
    override fun getTimbersStream(): Flow<List<TimberWorker>> {
        return localDataSource.observeAll()
            .map { items ->
                withContext(dispatcher) {
                    items.localToExternalTimberWorkerList()
                }
            }
    }

    /**
     * The id is not used; this always does a full refresh.
     */
    override suspend fun refreshTimber(timberId: String) {
        refresh()
    }

    override fun getTimberStream(timberId: String): Flow<TimberWorker?> {
        return localDataSource.observeById(timberId)
            .map { it?.toExternal() }
    }

    override suspend fun getTimber(timberId: String, forceUpdate: Boolean): TimberWorker? {
        if (forceUpdate) refresh()
        return localDataSource.getById(timberId)?.toExternal()
    }

    override suspend fun getTimber(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        date: LocalDate
    ): TimberWorker {
        TODO("Not yet implemented")
    }

    /**
     * A row that was never sent is deleted outright. Any other row is kept as a PENDING_DELETE
     * tombstone so that syncDeleteTimbers can delete it remotely before it is removed locally.
     */
    override suspend fun deleteTimber(timberId: String) {
        val timber = getTimber(timberId) ?: throw Exception("Receipt (id $timberId) not found, cannot delete")
        if (timber.syncStatus == SyncStatus.PENDING_CREATE) {
            localDataSource.deleteById(timberId)
        } else {
            localDataSource.upsert(
                timber.copy(
                    id = timberId,
                    syncStatus = SyncStatus.PENDING_DELETE
                ).toLocal()
            )
        }
    }

    override suspend fun refresh() {
    }
}
