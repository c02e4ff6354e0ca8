/*
 * Room DAO over the users table: a Flow of all rows, a bulk upsert, and a lookup from username to
 * user_id.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torbero.manager.app.data.source.local.entities.UsersDbEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM users")
    fun observeAllUsers(): Flow<List<UsersDbEntity>>

    @Upsert()
    suspend fun upsertAll(entities: List<UsersDbEntity>)

    /**
     * With LIMIT 1, a repeated username yields a single user_id, and which one is not fixed; no
     * match returns null.
     */
    @Query(
        value = """
                SELECT user_id FROM users WHERE username = :name LIMIT 1
            """
    )
    suspend fun getAgentIdByName(name: String): String?
}
