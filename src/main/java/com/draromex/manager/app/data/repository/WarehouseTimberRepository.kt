/*
 * Declares the data operations on warehouse timber: list and single reads with a forceUpdate flag,
 * a date-filtered list, create, update, delete, a lookup by variety and size, count changes, Flow
 * streams and a sync trigger.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.source.network.retrofit.ApiListResponse
import com.torbero.manager.app.data.source.network.retrofit.WarehouseTimberDto
import com.draromex.manager.app.util.NetworkResult
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.LocalDateTime

interface WarehouseTimberRepository {

    suspend fun getWarehouseTimbers(forceUpdate: Boolean = false): List<WarehouseTimber>
    suspend fun getWarehouseTimbersByLocalDate(date: LocalDate, forceUpdate: Boolean = false): List<WarehouseTimber>
    /**
     * Unlike the other reads, this returns the NetworkResult wrapping the list response of DTOs
     * rather than entities, so callers can inspect network failures.
     */
    suspend fun refresh(): NetworkResult<ApiListResponse<WarehouseTimberDto>>
    /**
     * Returns a String, and the caller supplies lastUpdated and version itself.
     */
    suspend fun createWarehouseTimber(
        varietyId: String,
        length: Float,
        number: Int,
        diameter: Int,
        lastUpdated: LocalDateTime,
        version: Int
    ): String
    suspend fun getWarehouseTimber(warehouseId: String, forceUpdate: Boolean = false): WarehouseTimber?
    suspend fun refreshWarehouseTimber(warehouseId: String)
    suspend fun updateWarehouseTimber(
        warehouseId: String,
        varietyId: String,
        length: Float,
        number: Int,
        diameter: Int,
        lastUpdated: LocalDateTime,
        version: Int
    )
    suspend fun deleteWarehouseTimber(warehouseId: String)

    suspend fun deleteAllWarehouseTimbers()

    /**
     * Length is a Float, so an epsilon parameter with a default of 0.0001f is part of the lookup
     * alongside variety and diameter. The result is nullable.
     */
    suspend fun findWarehouseTimberByDimensions(
        varietyId: String,
        diameter: Int,
        length: Float,
        epsilon: Float = 0.0001f
    ): WarehouseTimber?

    suspend fun increaseTimberNumber(lumberId: String, number: Int)

    /**
     * Unlike the other single-item methods, both count methods take an id named lumberId together
     * with an amount.
     */
    suspend fun decreaseTimberNumber(lumberId: String, number: Int)

    /**
     * Returns a stream of all warehouse timber from the data sources.
     */
    fun getWarehouseTimbersStream(): Flow<List<WarehouseTimber>>

    /**
     * Returns a stream of one warehouse timber from the data sources.
     * @param warehouseId id of warehouse timber
     */
    fun getWarehouseTimberStream(warehouseId: String): Flow<WarehouseTimber?>

    /**
     * Returns a stream of all warehouse timber from the data sources by Date.
     */
    fun getWarehouseTimbersStreamByLocalDate(date: LocalDate): Flow<List<WarehouseTimber>>

    /**
     * This is neither a suspend function nor returns a value, so callers get no result or
     * completion signal from it.
     */
    fun startSync()
}
