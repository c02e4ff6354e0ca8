/*
 * Gives Room access to request_lumber, the line rows tied to a request through request_id. Rows
 * are read, observed or deleted either by their own request_lumber_id or by the owning request's
 * id, with whole-table variants for bulk work.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalRequestLumber
import kotlinx.coroutines.flow.Flow

@Dao
interface RequestLumberDao {
    @Upsert
    suspend fun upsert(lumber: LocalRequestLumber)

    @Upsert
    suspend fun upsertAll(lumbers: List<LocalRequestLumber>)

    @Query("DELETE FROM request_lumber WHERE request_lumber_id = :lumberId")
    suspend fun deleteById(lumberId: String): Int

    /**
     * Removes every line of one request and returns how many rows were deleted.
     */
    @Query("DELETE FROM request_lumber WHERE request_id = :requestId")
    suspend fun deleteByRequestId(requestId: String): Int

    /**
     * Bulk variant for many requests at once; it reports no count.
     */
    @Query("DELETE FROM request_lumber WHERE request_id IN (:requestIds)")
    suspend fun deleteByRequestIds(requestIds: List<String>)

    @Query("DELETE FROM request_lumber")
    suspend fun deleteAll()

    @Query("SELECT * FROM request_lumber WHERE request_lumber_id = :lumberId")
    suspend fun getById(lumberId: String): LocalRequestLumber?

    @Query("SELECT * FROM request_lumber WHERE request_id = :requestId")
    suspend fun getByRequestId(requestId: String): List<LocalRequestLumber>

    @Query("SELECT * FROM request_lumber")
    suspend fun getAll(): List<LocalRequestLumber>

    @Query("SELECT * FROM request_lumber WHERE request_lumber_id = :lumberId")
    fun observeById(lumberId: String): Flow<LocalRequestLumber?>

    /**
     * Emits an empty list when the request has no lines, and a new list after any change to
     * request_lumber, even to other requests' rows.
     */
    @Query("SELECT * FROM request_lumber WHERE request_id = :requestId")
    fun observeByRequestId(requestId: String): Flow<List<LocalRequestLumber>>

    @Query("SELECT * FROM request_lumber")
    fun observeAll(): Flow<List<LocalRequestLumber>>
}
