/*
 * Room DAO over the factories table. observeAllFactories streams the list sorted by name and
 * re-emits whenever the table changes, while the suspend calls look up single rows or ids.
 * upsertAll replaces any row whose key already exists, whereas update changes only rows that
 * already exist and inserts none.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FactoryDao {
    @Query("SELECT * FROM factories ORDER BY name ASC")
    fun observeAllFactories(): Flow<List<FactoryDbEntity>>

    @Query("SELECT * FROM factories WHERE factory_id = :id LIMIT 1")
    suspend fun getById(id: String): FactoryDbEntity?

    @Query("SELECT factory_id FROM factories ORDER BY name ASC LIMIT 1")
    suspend fun getFirstFactoryId(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<FactoryDbEntity>)

    @Update
    suspend fun update(factory: FactoryDbEntity)

    @Query("SELECT factory_id FROM factories WHERE name = :name LIMIT 1")
    suspend fun getMasterIdByName(name: String): String?
}
