/*
 * Room DAO over the varieties table: a Flow of all rows, a bulk upsert, and single-row lookups
 * that turn a name into a variety_id or an id into a full row.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface VarietiesDao {
    @Query("SELECT * FROM varieties")
    fun observeAllVarieties(): Flow<List<VarietiesDbEntity>>

    @Upsert
    suspend fun upsertAll(entities: List<VarietiesDbEntity>)

    /**
     * If names repeat, only one id comes back, and no match returns null.
     */
    @Query(
        value = """
        SELECT variety_id FROM varieties WHERE variety_name = :name LIMIT 1
    """
    )
    suspend fun getVarietyIdByName(name: String): String?

    @Query(
        value = """
        SELECT variety_id FROM varieties LIMIT 1
    """
    )
    /**
     * With no ORDER BY, which row SQLite returns is not fixed; an empty table returns null.
     */
    suspend fun getFirstVarietyId(): String?

    @Query(
        value = """
        SELECT * FROM varieties WHERE variety_id = :variety_id LIMIT 1
    """
    )
    /**
     * Returns null when no row has this variety_id.
     */
    suspend fun getVarietyById(variety_id: String): VarietiesDbEntity?
}
