/*
 * Stores request lumber rows in the local DAO and returns them as external RequestLumber models,
 * either as Flows that emit again whenever the DAO emits or as one-time suspend reads. Every write
 * in this class goes to the local store. Creating a row merges it with an existing row of the same
 * breed, variety and dimensions within an epsilon, and updates copy the stored row. Each write
 * sets syncStatus: a new row starts as PENDING_CREATE and a SYNCED row becomes PENDING_UPDATE.
 * List mapping and id generation run on the injected default dispatcher.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.localToExternalRequestLumberList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.data.source.local.RequestLumberDao
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The scope annotation lets everything injected from the same component share one instance, so all
 * callers observe and write through the same DAO.
 */
@Singleton
class DefaultRequestLumberRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: RequestLumberDao,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : RequestLumberRepository {

    override fun getRequestLumbersStream(requestId: String): Flow<List<RequestLumber>> {
        // Each DAO emission maps the whole list on the dispatcher instead of the collector's
        // context. An empty list maps to an empty list.
        return localDataSource.observeByRequestId(requestId).map { lumbers ->
            withContext(dispatcher) {
                lumbers.localToExternalRequestLumberList()
            }
        }
    }

    override suspend fun getRequestLumbers(
        requestId: String,
        forceUpdate: Boolean
    ): List<RequestLumber> {
        if (forceUpdate) {
            refresh()
        }
        // The read comes after refresh, so when forceUpdate is set it sees whatever refresh has
        // written.
        return withContext(dispatcher) {
            localDataSource.getByRequestId(requestId)
                .localToExternalRequestLumberList()
        }
    }

    override suspend fun refresh() {
        withContext(dispatcher) {
        }
    }

    override fun getRequestLumberStream(requestLumberId: String): Flow<RequestLumber?> {
        // When no row has this id, the DAO's null passes through as null instead of failing. This
        // mapping stays on the collector's context.
        return localDataSource.observeById(requestLumberId).map { it?.toExternal() }
    }

    override suspend fun getRequestLumber(
        requestLumberId: String,
        forceUpdate: Boolean
    ): RequestLumber? {
        if (forceUpdate) {
            refresh()
        }
        // An unknown id gives null here too, so callers must handle a missing row.
        return localDataSource.getById(requestLumberId)?.toExternal()
    }

    override suspend fun refreshRequestLumber(requestLumberId: String) {
        refresh()
    }

    override suspend fun createRequestLumber(
        requestId: String,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float?
    ): String {
        // Check if a lumber with the same breed, variety and dimensions already exists in this request
        val existingWarehouseLumber = findWarehouseLumberByDimensions(
            requestId,
            breedId,
            varietyId,
            height,
            width,
            length
        )

        // Merging keeps one row per breed, variety and size within a request. The counts add up (5
        // + 3 gives 8), while the existing row keeps its own pricePerUnit, and a synced row is
        // marked as pending update.
        if (existingWarehouseLumber != null) {
            // If a matching lumber exists, increment its number.
            val updatedLumber = existingWarehouseLumber.copy(
                number = existingWarehouseLumber.number + number,
                syncStatus = if (existingWarehouseLumber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else existingWarehouseLumber.syncStatus
            )
            // The id is unchanged, so the upsert replaces the existing row. The caller gets back
            // the merged row's id, not a new one.
            localDataSource.upsert(updatedLumber.toLocal())
            return updatedLumber.id
        } else {
            // Otherwise create a new one.
            val newId = withContext(dispatcher) {
                // The id is a random UUID string. It is not checked against existing rows.
                UUID.randomUUID().toString()
            }
            val newRequestLumber = RequestLumber(
                id = newId,
                requestId = requestId,
                breedId = breedId,
                varietyId = varietyId,
                height = height,
                width = width,
                length = length,
                number = number,
                pricePerUnit = pricePerUnit,
                syncStatus = SyncStatus.PENDING_CREATE
            )
            // PENDING_CREATE marks the row as not yet known remotely. Later updates keep this
            // status, because only SYNCED changes to PENDING_UPDATE.
            localDataSource.upsert(newRequestLumber.toLocal())
            return newId
        }
    }

    /**
     * Finds a lumber of the given request with matching breed, variety and dimensions.
     */
    suspend fun findWarehouseLumberByDimensions(
        requestId: String,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        epsilon: Float = 0.0001f
    ): RequestLumber? {
        // This loads every row of the request and scans them in memory. find returns the first
        // match in DAO order if several rows match.
        val allLumbers = localDataSource.getByRequestId(requestId).localToExternalRequestLumberList() // Get as external model
        return allLumbers.find { lumber ->
            lumber.breedId == breedId &&
                    lumber.varietyId == varietyId &&
                    areFloatsEqual(lumber.height, height, epsilon) &&
                    areFloatsEqual(lumber.width, width, epsilon) &&
                    areFloatsEqual(lumber.length, length, epsilon)
        }
    }

    private fun areFloatsEqual(f1: Float, f2: Float, epsilon: Float = 0.0001f): Boolean {
        // The comparison is strict, so a difference of exactly epsilon does not count as equal.
        // For example, 2.5 and 2.50005 differ by 0.00005 and match, while 2.5 and 2.5002 do not.
        // Any NaN never matches.
        return abs(f1 - f2) < epsilon
    }

    override suspend fun updateRequestLumber(
        requestLumberId: String,
        requestId: String,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float?
    ) {
        // An unknown id returns without writing and without any error.
        val existingLumber = getRequestLumber(requestLumberId) ?: return
        // Fields not listed here are kept from the stored row. The status rule is the same as in
        // createRequestLumber's merge.
        val updatedLumber = existingLumber.copy(
            id = requestLumberId,
            breedId = breedId,
            varietyId = varietyId,
            height = height,
            width = width,
            length = length,
            number = number,
            pricePerUnit = pricePerUnit,
            syncStatus = if (existingLumber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else existingLumber.syncStatus
        ) ?: throw Exception("Lumber (id $requestLumberId) not found")
        localDataSource.upsert(updatedLumber.toLocal())
    }

    override suspend fun updateRequestLumberPrice(requestLumberId: String, pricePerUnit: Float) {
        val existingLumber = getRequestLumber(requestLumberId) ?: return
        // Only the price and, for a SYNCED row, the status change. Dimensions and count stay as
        // stored.
        val updatedLumber = existingLumber.copy(
            pricePerUnit = pricePerUnit,
            syncStatus = if (existingLumber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else existingLumber.syncStatus
        ) ?: throw Exception("Lumber (id $requestLumberId) not found")
        localDataSource.upsert(updatedLumber.toLocal())
    }

    override suspend fun deleteAllRequestLumbers() {
        // Rows are removed outright instead of being marked with a sync status. Nothing in this
        // class records that the deletion still needs syncing.
        localDataSource.deleteAll()
    }

    override suspend fun deleteRequestLumber(requestLumberId: String) {
        // An id with no row is passed straight to the DAO, with no lookup first.
        localDataSource.deleteById(requestLumberId)
    }
}
