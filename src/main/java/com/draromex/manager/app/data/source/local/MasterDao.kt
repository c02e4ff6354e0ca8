/*
 * Room DAO over the masters table, sorted by name wherever order matters. observeAllMasters
 * re-emits the sorted list on every table change, and getFirstMasterId returns the id that list
 * would start with, or null when the table is empty. getMasterIdByName needs an exact name match.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torbero.manager.app.data.source.local.entities.MasterDbEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface MasterDao {
    @Query("SELECT * FROM masters ORDER BY name ASC")
    fun observeAllMasters(): Flow<List<MasterDbEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<MasterDbEntity>)

    @Update
    suspend fun update(master: MasterDbEntity): Unit

    @Query("SELECT master_id FROM masters WHERE name = :name LIMIT 1")
    suspend fun getMasterIdByName(name: String): String?

    @Query("SELECT * FROM masters WHERE master_id = :id LIMIT 1")
    suspend fun getById(id: String): MasterDbEntity?

    @Query("SELECT master_id FROM masters ORDER BY name ASC LIMIT 1")
    suspend fun getFirstMasterId(): String?
}
