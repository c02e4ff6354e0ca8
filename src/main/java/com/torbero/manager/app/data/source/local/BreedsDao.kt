/*
 * Reads and writes the breeds table through Room: bulk upsert, lookups by breed id or by exact
 * name, and a Flow of all breeds that re-emits on every change to the table.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedsDao {

    @Upsert
    suspend fun upsertAll(entities: List<BreedsDbEntity>)

    @Query("SELECT * FROM breeds WHERE breed_id = :breed_id")
    suspend fun getBreedById(breed_id: String): BreedsDbEntity?

    @Query("SELECT breed_id FROM breeds")
    suspend fun getFirstBreedId(): String?

    @Query("SELECT * FROM breeds")
    fun observeAllBreeds(): Flow<List<BreedsDbEntity>>

    /**
     * Matching is plain SQL equality on name, so a name that differs in spacing returns null.
     */
    @Query("SELECT breed_id FROM breeds WHERE name = :name")
    suspend fun getBreedIdByName(name: String): String?
}
