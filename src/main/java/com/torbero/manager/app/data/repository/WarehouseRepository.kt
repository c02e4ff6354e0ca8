/*
 * Declares the warehouse lumber contract: Flow streams, suspend reads with optional forceUpdate,
 * create, update and delete, stock and price changes, and sync entry points. Writes pass
 * dimensions with a SyncStatus and an isDirty flag. createWarehouse accepts a null price and
 * returns a nullable id, whereas updateWarehouse requires a price. refresh reports through a
 * NetworkResult wrapping an ApiListResponse of WarehouseItemDto.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ApiListResponse
import com.torbero.manager.app.data.source.network.retrofit.WarehouseItemDto
import com.draromex.manager.app.util.NetworkResult
import kotlinx.coroutines.flow.Flow

interface WarehouseRepository {
    fun getWarehousesStream(): Flow<List<WarehouseLumber>>
    fun getWarehouseStream(warehouseId: String): Flow<WarehouseLumber?>
    suspend fun getWarehouses(forceUpdate: Boolean = false): List<WarehouseLumber>
    suspend fun getWarehouse(warehouseId: String, forceUpdate: Boolean = false): WarehouseLumber?
    suspend fun createWarehouse(
        varietyId: String,
        breedId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float?,
        syncStatus: SyncStatus,
        isDirty: Boolean
    ): String?

    suspend fun updateWarehouse(
        warehouseId: String,
        varietyId: String,
        breedId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float,
        syncStatus: SyncStatus,
        isDirty: Boolean
    )

    suspend fun deleteWarehouse(warehouseId: String)
    suspend fun deleteAllWarehouses()
    suspend fun refreshWarehouse(warehouseId: String)
    /**
     * Dimensions are Float, so epsilon is the match tolerance, 0.0001f unless passed; the result
     * is null when no row matches.
     */
    suspend fun findWarehouseLumberByDimensions(
        breedId: String,
        varietyId: String?,
        height: Float,
        width: Float,
        length: Float,
        epsilon: Float = 0.0001f
    ): WarehouseLumber?

    suspend fun increaseLumberNumber(lumberId: String, number: Int)
    /**
     * Both stock changes take the amount to apply as number rather than stepping by one.
     */
    suspend fun decreaseLumberNumber(lumberId: String, number: Int)
    suspend fun updateLumberPrice(lumberId: String, newPrice: Float)
    /**
     * Returns only a Boolean, not a NetworkResult, for the dirty-price push.
     */
    suspend fun syncDirtyWarehousePrices(): Boolean
    suspend fun refresh(): NetworkResult<ApiListResponse<WarehouseItemDto>>
    /**
     * Not a suspend function, so it can be called from non-coroutine code.
     */
    fun startSync()
}
