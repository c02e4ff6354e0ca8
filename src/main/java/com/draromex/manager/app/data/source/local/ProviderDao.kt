/*
 * Room DAO over the providers table. It offers a name-sorted stream that re-emits on every change,
 * lookups by exact name or id that return null when nothing matches, and getFirstProviderId, which
 * yields the first id of that sorted order. upsertAll replaces a conflicting row with the new one.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ProviderDao {
    @Query("SELECT * FROM providers ORDER BY name ASC")
    fun observeAllProviders(): Flow<List<ProviderDbEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<ProviderDbEntity>)

    @Query("SELECT provider_id FROM providers WHERE name = :name LIMIT 1")
    suspend fun getProviderIdByName(name: String): String?

    @Query("SELECT * FROM providers WHERE provider_id = :provider_id LIMIT 1")
    suspend fun getProviderById(provider_id: String): ProviderDbEntity?

    @Query("SELECT provider_id FROM providers ORDER BY name ASC LIMIT 1")
    suspend fun getFirstProviderId(): String?


}
