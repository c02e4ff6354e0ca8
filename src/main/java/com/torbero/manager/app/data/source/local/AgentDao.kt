/*
 * Reads and writes the agents table through Room: bulk upsert, lookups by agent id or by exact
 * name, and a Flow of every row that Room re-emits whenever the table changes.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AgentDao {

    @Upsert
    suspend fun upsertAll(entities: List<AgentDbEntity>)

    @Query("SELECT * FROM agents WHERE agent_id = :agent_id")
    suspend fun getAgentById(agent_id: String): AgentDbEntity?

    @Query("SELECT * FROM agents")
    fun observeAllAgents(): Flow<List<AgentDbEntity>>

    /**
     * Returns null when no agent has exactly this name; if several rows match, Room returns the
     * first row's agent_id.
     */
    @Query("SELECT agent_id FROM agents WHERE name = :name")
    suspend fun getAgentIdByName(name: String): String?

    @Query("SELECT agent_id FROM agents")
    suspend fun getFirstAgentId(): String?
}
