/*
 * Keeps a local table of warehouse lumber rows in step with a remote service, serving every read
 * from the DAO. refresh loads all pages from the network and replaces the table, keeping local
 * prices that have not been uploaded yet. A price change is sent to the server first; if that
 * fails, the row is stored as PENDING_UPDATE and dirty, and syncDirtyWarehousePrices later retries
 * those rows. startSync runs refresh in the background, one run at a time, guarded by an atomic
 * flag and a mutex. Creating rows and changing stock counts only touch the local table.
 */
package com.torbero.manager.app.data.repository

import android.util.Log
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.source.local.WarehouseDao
import com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ApiListResponse
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.PriceRequest
import com.torbero.manager.app.data.source.network.retrofit.WarehouseItemDto
import com.torbero.manager.app.data.source.network.retrofit.withLaterPages
import com.torbero.manager.app.data.WarehouseItemDtoToLocal
import com.torbero.manager.app.data.localToExternalWarehouseLumberList
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.di.IoDispatcher
import com.draromex.manager.app.util.NetworkResult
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
import timber.log.Timber

@Singleton
class DefaultWarehouseRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: WarehouseDao,
    @DefaultDispatcher internal val dispatcher: CoroutineDispatcher,
    @IoDispatcher private val dispatcherIo: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : WarehouseRepository {

    /**
     * Only startSync takes this lock; refresh called from getWarehouses or getWarehouse runs
     * without it.
     */
    private val syncMutex = Mutex()
    /**
     * Makes a startSync call that arrives during a running sync return at once instead of queueing
     * a second run.
     */
    private val isSyncing = AtomicBoolean(false)

    override fun startSync() {
        // compareAndSet succeeds for just one caller until the flag is cleared, so overlapping
        // calls launch nothing.
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        // The result of refresh is dropped, and refresh returns its own failures
                        // as NetworkResult.Error, so the catch below only sees exceptions that
                        // escape refresh.
                        refresh()
                    }
                } catch (e: Exception) {
                    Log.e("ReceiptsRepository", "Sync failed", e)
                } finally {
                    // The flag is cleared in finally so that a failed or cancelled run does not
                    // block every later startSync.
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Returns true only if every PENDING_UPDATE row was uploaded; with no such rows the inner call
     * gets an empty list and the result is true.
     */
    override suspend fun syncDirtyWarehousePrices(): Boolean {
        return withContext(dispatcher) {

            // First upload all items about which we have any modifications
            // (which aren't synced yet).
            val uploadTasks = listOf(
                // updates
                run {
                    val changed =
                        localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE)
                            .map(LocalWarehouseLumber::toExternal)
                    syncUpdateWarehousePrices(changed)
                },
            )
            // all over this one-element list simply yields that element's result.
            uploadTasks.all { it }
        }
    }

    /**
     * Sends each price in turn and keeps going after a failure, so one bad row does not hold back
     * the rest. Rows that succeed are written back as SYNCED and not dirty. Rows that fail are
     * left unchanged in the table, so the next call picks them up again.
     */
    private suspend fun syncUpdateWarehousePrices(requests: List<WarehouseLumber>): Boolean {
        var success = true
        requests.forEach { request ->
            if (request.pricePerUnit != null) {
                // The server identifies the item by its three dimensions plus breedId (sent as
                // sortId) and varietyId (sent as treeTypeId), not by the local row id.
                val response = networkDataSource.setPrice(
                    PriceRequest(
                        length = request.length,
                        height = request.height,
                        width = request.width,
                        sortId = request.breedId,
                        treeTypeId = request.varietyId,
                        pricePerUnit = request.pricePerUnit!!
                    )
                )

                if (response !is NetworkResult.Success) {
                    success = false
                    Timber.e("Update failed for ${request.id}")
                } else {
                    localDataSource.upsert(request.copy(syncStatus = SyncStatus.SYNCED, isDirty = false).toLocal())
                }
            } else {
                // A row with no price cannot be sent. It counts as a failure and keeps its pending
                // status, so every later sync reports false again.
                success = false
                Timber.e("Update failed for ${request.id} where price == null")
            }
        }
        return success
    }

    /**
     * If the server accepts the price, the row is stored as SYNCED. Otherwise the row still takes
     * the new price but is marked PENDING_UPDATE and dirty, for syncDirtyWarehousePrices to retry.
     * An unknown id ends the call without contacting the server.
     */
    override suspend fun updateLumberPrice(lumberId: String, newPrice: Float) {
        withContext(dispatcherIo) {
            try {
                // Returning from withContext here skips the network call completely.
                val lumber = getWarehouse(lumberId) ?: return@withContext

                val response = networkDataSource.setPrice(
                    PriceRequest(
                        length = lumber.length,
                        height = lumber.height,
                        width = lumber.width,
                        sortId = lumber.breedId,
                        treeTypeId = lumber.varietyId,
                        pricePerUnit = newPrice
                    )
                )
                // Both branches write the new price locally; they differ only in the sync flags.
                if (response is NetworkResult.Success) {
                    updateWarehouse(
                        warehouseId = lumberId,
                        varietyId = lumber.varietyId,
                        breedId = lumber.breedId,
                        height = lumber.height,
                        width = lumber.width,
                        length = lumber.length,
                        number = lumber.number,
                        pricePerUnit = newPrice,
                        syncStatus = SyncStatus.SYNCED,
                        isDirty = false
                    )
                } else {
                    updateWarehouse(
                        warehouseId = lumberId,
                        varietyId = lumber.varietyId,
                        breedId = lumber.breedId,
                        height = lumber.height,
                        width = lumber.width,
                        length = lumber.length,
                        number = lumber.number,
                        pricePerUnit = newPrice,
                        syncStatus = SyncStatus.PENDING_UPDATE,
                        isDirty = true
                    )
                }
            } catch (e: Exception) {
                // Any failure, including the not-found exception from updateWarehouse, is logged
                // and swallowed, so the caller is not told.
                Timber.i("ERRRROR: failed for $lumberId set Price")
            }
        }
    }

    /**
     * Emits a new list each time the DAO's flow emits; the mapping to external models runs on the
     * default dispatcher.
     */
    override fun getWarehousesStream(): Flow<List<WarehouseLumber>> {
        return localDataSource.observeAll().map { lumber ->
            withContext(dispatcher) {
                lumber.localToExternalWarehouseLumberList()
            }
        }
    }

    override suspend fun getWarehouses(forceUpdate: Boolean): List<WarehouseLumber> {
        // The result of refresh is ignored, so the local table is returned even when loading
        // failed.
        if (forceUpdate) {
            refresh()
        }
        return withContext(dispatcher) {
            localDataSource.getAll().localToExternalWarehouseLumberList()
        }
    }

    /**
     * The first page is requested here with 100 rows. withLaterPages fetches the rest with the
     * skip values it supplies, and a null result means one of those pages failed.
     */
    override suspend fun refresh(): NetworkResult<ApiListResponse<WarehouseItemDto>> =
        withContext(dispatcher) {
            try {
                when (val result =
                    networkDataSource.loadWarehouseLumbers(skip = 0, limit = 100)) {
                    is NetworkResult.Success -> {
                        // A success without a data list is treated as an error, and the table is
                        // left untouched.
                        if (result.data?.data == null) {
                            return@withContext NetworkResult.Error("Empty response data")
                        } else {
                            // The server sends 100 rows a page: the later pages are read before
                            // the table is replaced, and a failed page leaves the table as it is.
                            val allLumbers = result.data.withLaterPages { networkDataSource.loadWarehouseLumbers(skip = it, limit = 100) }
                                ?: return@withContext NetworkResult.Error("Later pages not loaded")
                            // A price not yet uploaded stays on the fresh row; the stock comes from the server.
                            val pending = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE).associateBy { it.id }
                            // Only rows whose ids the server returns survive. A local row that the
                            // server does not list, pending or not, is removed with the rest.
                            localDataSource.deleteAll()
                            // Example: local row "a" is PENDING_UPDATE with price 12, and the
                            // server sends "a" with price 10 and stock 5. The stored row gets
                            // price 12, PENDING_UPDATE, the local dirty flag and stock 5.
                            localDataSource.upsertAll(allLumbers.WarehouseItemDtoToLocal().map { row ->
                                pending[row.id]?.let { row.copy(pricePerUnit = it.pricePerUnit, syncStatus = it.syncStatus, isDirty = it.isDirty) } ?: row
                            })
                            // The returned data is the first page's response, not the merged list
                            // of all pages.
                            return@withContext NetworkResult.Success(data = result.data)
                        }
                    }

                    else -> return@withContext NetworkResult.Error("Login failed: ${result.message}")
                }
            } catch (e: Exception) {
                // Every exception becomes an Error result, so callers of refresh never see a throw
                // from this block.
                return@withContext NetworkResult.Error("Network error: ${e.message}")
            }
        }

    /**
     * Emits null while no row with this id exists, for example after a refresh has removed it.
     */
    override fun getWarehouseStream(warehouseId: String): Flow<WarehouseLumber?> {
        return localDataSource.observeById(warehouseId).map {
            it?.toExternal()
        }
    }

    override suspend fun getWarehouse(warehouseId: String, forceUpdate: Boolean): WarehouseLumber? {
        if (forceUpdate) {
            refresh()
        }
        return localDataSource.getById(warehouseId)?.toExternal()
    }

    /**
     * Reloads the whole table through refresh.
     */
    override suspend fun refreshWarehouse(warehouseId: String) {
        refresh()
    }

    override suspend fun createWarehouse(
        varietyId: String,
        breedId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float?,
        syncStatus: SyncStatus,
        isDirty: Boolean,
    ): String {
        // The random UUID becomes the row id. The row is written only to the local table, with
        // whatever sync status the caller passes.
        val warehouseId = withContext(dispatcher) {
            UUID.randomUUID().toString()
        }
        val warehouse = WarehouseLumber(
            id = warehouseId,
            breedId = breedId,
            varietyId = varietyId,
            number = number,
            length = length,
            height = height,
            width = width,
            pricePerUnit = pricePerUnit,
            syncStatus = syncStatus,
            isDirty = isDirty
        )
        localDataSource.upsert(warehouse.toLocal())
        return warehouseId
    }

    override suspend fun updateWarehouse(
        warehouseId: String,
        varietyId: String,
        breedId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float,
        syncStatus: SyncStatus,
        isDirty: Boolean,
    ) {
        // Throws when the row is absent; updateLumberPrice catches this in its own handler.
        val oldLumber = getWarehouse(warehouseId) ?: throw Exception("Lumber (id $warehouseId) not found")
        // Starting from copy keeps any fields of the stored row that are not passed here.
        val newLumber = oldLumber.copy(
            id = warehouseId,
            breedId = breedId,
            varietyId = varietyId,
            height = height,
            width = width,
            length = length,
            number = number,
            pricePerUnit = pricePerUnit,
            syncStatus = syncStatus,
            isDirty = isDirty
        )
        localDataSource.upsert(newLumber.toLocal())
    }

    /** Helper function for Float precision comparison */
    private fun areFloatsEqual(f1: Float, f2: Float, epsilon: Float = 0.0001f): Boolean {
        // The comparison is strict: with the default epsilon, 2.0 and 2.00005 are equal, while a
        // difference of exactly epsilon is not.
        return abs(f1 - f2) < epsilon
    }

    override suspend fun findWarehouseLumberByDimensions(
        breedId: String,
        varietyId: String?,
        height: Float,
        width: Float,
        length: Float,
        epsilon: Float,
    ): WarehouseLumber? {
        // Scans the whole table and returns the first match. varietyId is compared with ==, so a
        // null argument matches only rows whose varietyId is null.
        return getWarehouses().firstOrNull { lumber ->
            lumber.breedId == breedId &&
                    lumber.varietyId == varietyId &&
                    areFloatsEqual(lumber.height, height, epsilon) &&
                    areFloatsEqual(lumber.width, width, epsilon) &&
                    areFloatsEqual(lumber.length, length, epsilon)
        }
    }

    override suspend fun deleteAllWarehouses() {
        localDataSource.deleteAll()
    }

    /**
     * decreaseLumberNumber calls this when the removed amount equals the stock.
     */
    override suspend fun deleteWarehouse(warehouseId: String) {
        localDataSource.deleteById(warehouseId)
    }

    override suspend fun decreaseLumberNumber(
        lumberId: String,
        number: Int
    ) {
        val oldWarehouse = getWarehouse(lumberId) ?: throw Exception("Lumber (id $lumberId) not found")
        // Example: with a stock of 10, removing 4 stores 6, while removing exactly 10 deletes the
        // row instead of keeping a zero count.
        if (oldWarehouse.number != number) {
            val new = oldWarehouse.copy(number = oldWarehouse.number - number)
            localDataSource.upsert(new.toLocal())
        } else {
            deleteWarehouse(lumberId)
        }
    }

    override suspend fun increaseLumberNumber(
        lumberId: String,
        number: Int
    ) {
        // The count changes only locally; copy keeps the row's sync status and dirty flag as they
        // were.
        val oldWarehouse = getWarehouse(lumberId) ?: throw Exception("Timber (id $lumberId) not found")
        val new = oldWarehouse.copy(number = oldWarehouse.number + number)
        localDataSource.upsert(new.toLocal())
    }
}
