/*
 * Room DAO over timbers_warehouse. Upserts write batches, and reads return them as snapshots or as
 * Flows that re-emit on table changes, sorted by batchDate where an order is given. The date reads
 * compare DATE(batchDate) with a bound day, and deleteById reports how many rows it removed.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.draromex.manager.app.data.source.local.entities.LocalWarehouseTimber

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

@Dao
interface WarehouseTimberDao {

    @Upsert
    suspend fun upsert(timber: LocalWarehouseTimber)

    @Upsert
    suspend fun upsertAll(items: List<LocalWarehouseTimber>)

    @Query("SELECT * FROM timbers_warehouse ORDER BY batchDate")
    suspend fun getAll(): List<LocalWarehouseTimber>

    @Query("DELETE FROM timbers_warehouse")
    suspend fun clearAll()



    @Query("SELECT * FROM timbers_warehouse ORDER BY batchDate")
    fun observeAll(): Flow<List<LocalWarehouseTimber>>

    /**
     * Both conditions use exact equality, so length must match the stored float exactly: 6.0
     * matches 6.0 but not 5.99.
     */
    @Query("SELECT * FROM timbers_warehouse WHERE length = :length AND treeType = :treeTypeId ORDER BY batchDate")
    fun observeByFilter(length: Float, treeTypeId: String): Flow<List<LocalWarehouseTimber>>

    @Query("SELECT * FROM timbers_warehouse WHERE timberId = :timberId")
    suspend fun getById(timberId: String): LocalWarehouseTimber?

    @Query("SELECT * FROM timbers_warehouse WHERE timberId = :timberId")
    fun observeById(timberId: String): Flow<LocalWarehouseTimber?>


    @Query("DELETE FROM timbers_warehouse")
    suspend fun deleteAll()

    @Query("DELETE FROM timbers_warehouse WHERE timberId = :timberId")
    suspend fun deleteById(timberId: String): Int//вернёт инт 0-не удалил 1-удалил

    /**
     * This is a strict less-than, so a batch dated on the target day itself is returned neither
     * here nor by getAllAfterLocalDate, which uses a strict greater-than.
     */
    @Query("SELECT * FROM timbers_warehouse WHERE DATE(batchDate) < :targetLocalDate")
    suspend fun getAllBeforeLocalDate(targetLocalDate: LocalDate?): List<LocalWarehouseTimber>

    @Query("SELECT * FROM timbers_warehouse WHERE DATE(batchDate) < :targetLocalDate")
    fun observeAllBeforeLocalDate(targetLocalDate: LocalDate?): Flow<List<LocalWarehouseTimber>>

    @Query("SELECT * FROM timbers_warehouse WHERE DATE(batchDate) > :targetLocalDate")
    suspend fun getAllAfterLocalDate(targetLocalDate: LocalDate?): List<LocalWarehouseTimber>

}
