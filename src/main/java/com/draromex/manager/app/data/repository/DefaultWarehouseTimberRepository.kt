/*
 * Keeps a local table of warehouse timber rows in step with the server and serves reads and edits
 * from that table. Reads come from the DAO as one-shot lists or Flows and are turned into
 * WarehouseTimber objects on the injected dispatcher, and passing forceUpdate first runs refresh,
 * which downloads every page and replaces the whole table. Creates and updates write rows straight
 * to the DAO and mark them with a pending SyncStatus, while quantity changes and deletes touch
 * only the local row. startSync runs refresh in the background on the application scope, with at
 * most one launched sync at a time.
 */
package com.draromex.manager.app.data.repository

import android.util.Log

import com.torbero.manager.app.data.localToExternalWarehouseTimberList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.WarehouseTimberDtoToLocal
import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ApiListResponse
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.WarehouseTimberDto
import com.torbero.manager.app.data.source.network.retrofit.withLaterPages
import com.draromex.manager.app.data.source.local.WarehouseTimberDao
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.abs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class DefaultWarehouseTimberRepository @Inject constructor(
    private val api: ForAcNetworkDataSource,
    private val localDataSource: WarehouseTimberDao,
    @DefaultDispatcher internal val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) : WarehouseTimberRepository {

    /**
     * Serializes the refresh calls launched by startSync; refresh calls made through forceUpdate
     * do not take this lock.
     */
    private val syncMutex = Mutex()
    /**
     * True from the moment a background sync is launched until its finally block runs, so repeated
     * startSync calls in between do nothing.
     */
    private val isSyncing = AtomicBoolean(false)

    override fun startSync() {
        // Only one caller can flip false to true; a second call during a sync sees true and
        // returns without launching.
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        refresh()
                    }
                } catch (e: Exception) {
                    // Anything thrown here is only logged, since startSync has already returned to
                    // its caller.
                    Log.e("ReceiptsRepository", "Sync failed", e)
                } finally {
                    // Reset even after a failure, so the next startSync can launch again.
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Each list the DAO flow emits is converted on the dispatcher, keeping the mapping off the
     * collector's thread.
     */
    override fun getWarehouseTimbersStream(): Flow<List<WarehouseTimber>> {
        return localDataSource.observeAll()
            .map { localReceipts ->
                withContext(dispatcher) {
                    localReceipts.localToExternalWarehouseTimberList()
                }
            }
    }

    /**
     * Same as getWarehouseTimbersStream, but only the rows the DAO query selects for the given
     * date.
     */
    override fun getWarehouseTimbersStreamByLocalDate(date: LocalDate): Flow<List<WarehouseTimber>> {
        return localDataSource.observeAllBeforeLocalDate(date)
            .map { localReceipts ->
                withContext(dispatcher) {
                    localReceipts.localToExternalWarehouseTimberList()
                }
            }
    }

    /**
     * The result of refresh is ignored, so if it fails the old local rows are still returned.
     */
    override suspend fun getWarehouseTimbers(forceUpdate: Boolean): List<WarehouseTimber> {
        if (forceUpdate) {
            refresh()
        }
        return withContext(dispatcher) {
            localDataSource.getAll().localToExternalWarehouseTimberList()
        }

    }

    override suspend fun getWarehouseTimbersByLocalDate(
        date: LocalDate,
        forceUpdate: Boolean
    ): List<WarehouseTimber> {
        if (forceUpdate) {
            refresh()
        }
        return withContext(dispatcher) {
            localDataSource.getAllBeforeLocalDate(date).localToExternalWarehouseTimberList()
        }
    }

    /**
     * Returns Success holding the first page's response, even though rows from every page were
     * stored.
     */
    override suspend fun refresh(): NetworkResult<ApiListResponse<WarehouseTimberDto>> {
        return withContext(dispatcher) {
            try {
                // Вызываем suspend функцию API
                val response = api.loadWarehouseTimbers(0, 100)

                when (response) {
                    is NetworkResult.Success -> {
                        val remoteTimbers = response.data?.data
                        if (response.data == null || remoteTimbers == null) {
                            NetworkResult.Error("Empty response data")
                        } else {
                            // The server sends 100 rows a page: the later pages are read before
                            // the table is replaced, and a failed page leaves the table as it is.
                            val allTimbers = response.data.withLaterPages { api.loadWarehouseTimbers(it, 100) }
                                ?: return@withContext NetworkResult.Error("Later pages not loaded")
                            // Clearing before upserting drops any local row the server did not
                            // send, including rows still pending; an exception from upsertAll is
                            // caught below after the table is already empty.
                            localDataSource.deleteAll()
                            val localTimbers = allTimbers.WarehouseTimberDtoToLocal()
                            localDataSource.upsertAll(localTimbers)
                            NetworkResult.Success(response.data)
                        }
                    }
                    else -> {
                        // Every non-success result lands here, carrying the result's own message.
                        NetworkResult.Error("Login failed: ${response.message}")
                    }
                }
            } catch (e: Exception) {
                NetworkResult.Error("Network error: ${e.message}")
            }
        }
    }

    override fun getWarehouseTimberStream(warehouseId: String): Flow<WarehouseTimber?> {
        // Emits null while no row has this id.
        return localDataSource.observeById(warehouseId).map { it?.toExternal() }
    }

    /**
     * Unlike the list reads, the lookup and conversion run on the caller's context.
     */
    override suspend fun getWarehouseTimber(warehouseId: String, forceUpdate: Boolean): WarehouseTimber? {
        if (forceUpdate) {
            refresh()
        }
        return localDataSource.getById(warehouseId)?.toExternal()
    }

    override suspend fun refreshWarehouseTimber(warehouseId: String) {
        // The id is not used: the whole table is refreshed.
        refresh()
    }

    override suspend fun createWarehouseTimber(
        varietyId: String,
        length: Float,
        number: Int,
        diameter: Int,
        lastUpdated: LocalDateTime,
        version: Int
    ): String {
        val newWarehouseTimberId = withContext(dispatcher) {
            UUID.randomUUID().toString()
        }
        // number is stored as quantity, and PENDING_CREATE marks the row as not yet on the server.
        val newWarehouseTimber= WarehouseTimber(
            id = newWarehouseTimberId,
            varietyId = varietyId,
            length = length,
            diameter = diameter,
            quantity = number,
            version = version,
            lastUpdated = lastUpdated,
            syncStatus = SyncStatus.PENDING_CREATE
        )
        localDataSource.upsert(newWarehouseTimber.toLocal())
        return newWarehouseTimberId
    }

    override suspend fun updateWarehouseTimber(
        warehouseId: String,
        varietyId: String,
        length: Float,
        number: Int,
        diameter: Int,
        lastUpdated: LocalDateTime,
        version: Int
    ) {
        // Throws when the id has no local row.
        val existingWarehouseTimber = getWarehouseTimber(warehouseId) ?: throw Exception("Timber (id $warehouseId) not found")
        // A SYNCED row becomes PENDING_UPDATE, while any other status, such as PENDING_CREATE, is
        // kept so the row is still sent as new; version and lastUpdated are taken from the caller
        // unchanged.
        val updatedWarehouseTimber = existingWarehouseTimber.copy(
            id = warehouseId,
            varietyId = varietyId,
            length = length,
            diameter = diameter,
            quantity = number,
            version = version,
            lastUpdated = lastUpdated,
            syncStatus = if (existingWarehouseTimber.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else existingWarehouseTimber.syncStatus,
        )
        localDataSource.upsert(updatedWarehouseTimber.toLocal())
    }

    /**
     * The comparison is strict: 6.0 and 6.00005 differ by about 0.00005, below the default 0.0001,
     * so they match.
     */
    private fun areFloatsEqual(f1: Float, f2: Float, epsilon: Float = 0.0001f): Boolean {
        return abs(f1 - f2) < epsilon
    }

    override suspend fun findWarehouseTimberByDimensions(
        varietyId: String,
        diameter: Int,
        length: Float,
        epsilon: Float
    ): WarehouseTimber? {
        // Scans the full local list and returns the first row with the same variety, the exact
        // diameter and a length within the caller's epsilon, or null.
        return this.getWarehouseTimbers().find { it.diameter == diameter && it.varietyId == varietyId && areFloatsEqual(it.length, length, epsilon) }
    }

    override suspend fun deleteAllWarehouseTimbers() {
        // Clears only the local table; nothing is sent to the server.
        localDataSource.deleteAll()
    }

    override suspend fun deleteWarehouseTimber(warehouseId: String) {
        // Removes the local row; its sync status is not consulted.
        localDataSource.deleteById(warehouseId)
    }

    /**
     * A quantity of 10 minus 3 stores 7 with the old syncStatus copied over, while an exact match
     * such as 3 minus 3 deletes the row instead of keeping zero.
     */
    override suspend fun decreaseTimberNumber(warehouseId: String, number: Int) {
        val existingWarehouseTimber = getWarehouseTimber(warehouseId) ?: throw Exception("Timber (id $warehouseId) not found")
        if (existingWarehouseTimber.quantity != number) {
            val updatedWarehouseTimber = existingWarehouseTimber.copy(
                quantity = existingWarehouseTimber.quantity - number,
            )

            localDataSource.upsert(updatedWarehouseTimber.toLocal())
        } else if (existingWarehouseTimber.quantity == number) {
            deleteWarehouseTimber(warehouseId)
        }
    }

    override suspend fun increaseTimberNumber(warehouseId: String, number: Int) {
        // Adds to the stored quantity, e.g. 4 plus 6 stores 10, and copies the syncStatus
        // unchanged; throws when the row is missing.
        val existingWarehouseTimber = getWarehouseTimber(warehouseId) ?: throw Exception("Timber (id $warehouseId) not found")
        val updatedWarehouseTimber = existingWarehouseTimber.copy(
            quantity = existingWarehouseTimber.quantity + number,
        )
        localDataSource.upsert(updatedWarehouseTimber.toLocal())
    }
}
