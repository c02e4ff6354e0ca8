/*
 * Keeps timber records for receipts in a local store and tracks which of them still need syncing.
 * Each write builds or copies a Timber, sets its sync status and upserts it through the DAO. Reads
 * convert local rows to the external model, either once or as Flows that re-map on every emission.
 * The update, increase and decrease paths first load the current record and throw if it is absent,
 * so the record must already exist before they are called.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.localToExternalTimberList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.entities.Timber
import com.torbero.manager.app.data.source.local.TimberDao
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A single shared instance; the injected DAO does all storage reads and writes, while UUID
 * creation and list conversions run on the injected dispatcher.
 */
@Singleton
class DefaultTimberRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: TimberDao,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) : TimberRepository {
    override suspend fun createTimber(
        receiptId: String,
        varietyId: String,
        diameter: Int,
        length: Float,
        number: Int
    ): String {

        val timberId = withContext(dispatcher) {
            UUID.randomUUID().toString()
        }

        // New records start as PENDING_CREATE, which marks them as created locally but not yet
        // synced.
        val timber = Timber(
            id = timberId,
            receiptId = receiptId,
            varietyId = varietyId,
            length = length,
            diameter = diameter,
            number = number,
            syncStatus = SyncStatus.PENDING_CREATE
        )
        // Upsert stores the new row; because the id is a fresh random UUID, it does not overwrite
        // an existing record.
        localDataSource.upsert(timber.toLocal())

        return timberId
    }

    override suspend fun updateTimber(
        timberId: String,
        varietyId: String,
        diameter: Int,
        length: Float,
        number: Int
    ) {
        val timber = getTimber(timberId) ?: throw Exception("Timber (id $timberId) not found")

        // Only a SYNCED record moves to PENDING_UPDATE; a PENDING_CREATE record keeps its status,
        // so its pending creation is not replaced by an update flag.
        val updatedTimber = timber.copy(
            varietyId = varietyId,
            length = length,
            diameter = diameter,
            number = number,
            syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus
        )?: throw Exception("Timber (id $timberId) not found")

        localDataSource.upsert(updatedTimber.toLocal())
    }

    override suspend fun decreaseTimberNumber(timberId: String) {
        val timber = getTimber(timberId) ?: throw Exception("Timber (id $timberId) not found")

        // Counts above one drop by one (3 becomes 2); a count of one or less deletes the row
        // instead of storing zero.
        if (timber.number > 1) {
            val updatedTimber = timber.copy(
                number = timber.number - 1,
                syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus
            )
            localDataSource.upsert(updatedTimber.toLocal())
        } else {
            // The local row is removed whatever its sync status.
            deleteTimber(timberId)
        }
    }

    override suspend fun increaseTimberNumber(timberId: String) {
        val timber = getTimber(timberId) ?: throw Exception("Timber (id $timberId) not found")

        // Increasing has no upper bound check, and it follows the same sync-status rule as
        // updateTimber.
        val updatedTimber = timber.copy(
            number = timber.number + 1,
            syncStatus = if (timber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else timber.syncStatus
        )

        localDataSource.upsert(updatedTimber.toLocal())
    }

    /**
     * With forceUpdate, refresh runs before the read, but the result always comes from the local
     * store.
     */
    override suspend fun getTimbers(receiptId: String, forceUpdate: Boolean): List<Timber> {
        if (forceUpdate) {
            refresh()
        }
        return withContext(dispatcher) {
            localDataSource.getByReceiptId(receiptId).localToExternalTimberList()
        }
    }

    override fun getTimbersStream(receiptId: String): Flow<List<Timber>> {
        // Each list the DAO emits is converted on the dispatcher, so observers receive external
        // Timber lists.
        return localDataSource.observeByReceiptId(receiptId).map { timbers ->
            withContext(dispatcher) {
                timbers.localToExternalTimberList()
            }
        }
    }

    override suspend fun refreshTimber(timberId: String) {
        refresh()
    }

    override fun getTimberStream(timberId: String): Flow<Timber?> {
        // Emits null while no row has this id.
        return localDataSource.observeById(timberId).map { it?.toExternal() }
    }

    override suspend fun getTimber(timberId: String, forceUpdate: Boolean): Timber? {
        if (forceUpdate) {
            refresh()
        }
        // Returns null when no row has this id, which the mutating methods turn into an exception.
        return localDataSource.getById(timberId)?.toExternal()
    }

    override suspend fun getTimber(varietyId: String, diameter: Int, length: Float): Timber {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAllTimbers(receiptId: String) {
        // Removes every timber row of the receipt in one DAO call.
        localDataSource.deleteByReceiptId(receiptId)
    }

    override suspend fun deleteTimber(timberId: String) {
        localDataSource.deleteById(timberId)
    }

    override suspend fun refresh() {
        withContext(dispatcher) {
            // No remote sync is performed here
        }
    }
}
