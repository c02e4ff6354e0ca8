/*
 * Reads and writes the carriers table through Room: bulk upsert, lookups by carrier id or by exact
 * name, and a Flow of all carriers that re-emits whenever the table changes.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CarrierDao {

    /**
     * Inserts new carriers and updates those whose primary key already exists; an empty list
     * writes nothing.
     */
    @Upsert
    suspend fun upsertAll(entities: List<CarrierDbEntity>)

    @Query("SELECT * FROM carriers WHERE carrier_id = :carrier_id")
    suspend fun getCarrierById(carrier_id: String): CarrierDbEntity?

    @Query("SELECT * FROM carriers")
    fun observeAllCarriers(): Flow<List<CarrierDbEntity>>

    @Query("SELECT carrier_id FROM carriers WHERE name = :name")
    suspend fun getCarrierIdByName(name: String): String?

    @Query("SELECT carrier_id FROM carriers")
    suspend fun getFirstCarrierId(): String?
}
