/*
 * Gives Room access to the requests table, following the same pattern as receipts: suspend and
 * Flow reads, with most of them excluding one sync status, plus deletes by id, by list or for the
 * whole table. Several id-only queries support sync work: they select ids with a status, without
 * it, or in a set of statuses.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalRequest
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface RequestDao {
    @Upsert
    suspend fun upsert(request: LocalRequest)

    @Upsert
    suspend fun upsertAll(requests: List<LocalRequest>)

    /**
     * Returns how many rows were removed, 0 for an unknown id.
     */
    @Query("DELETE FROM requests WHERE request_id = :requestId")
    suspend fun deleteById(requestId: String): Int

    /**
     * Each id becomes its own bound parameter in the IN list.
     */
    @Query("DELETE FROM requests WHERE request_id IN (:requestIds)")
    suspend fun deleteByIds(requestIds: List<String>)

    @Query("DELETE FROM requests")
    suspend fun deleteAll()

    @Query("SELECT * FROM requests WHERE request_id = :requestId")
    suspend fun getById(requestId: String): LocalRequest?

    @Query("SELECT * FROM requests WHERE sync_status != :excludedStatuses")
    suspend fun getAll(excludedStatuses: SyncStatus): List<LocalRequest>

    /**
     * The date is bound as ISO text and matched against the date that SQLite's DATE() extracts
     * from local_date_create.
     */
    @Query("""
        SELECT * FROM requests 
        WHERE DATE(local_date_create) = :targetLocalDate 
        AND sync_status != :excludedStatuses
    """)
    suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): List<LocalRequest>

    /**
     * Emits null until a request with this id exists.
     */
    @Query("SELECT * FROM requests WHERE request_id = :requestId")
    fun observeById(requestId: String): Flow<LocalRequest?>

    @Query("SELECT * FROM requests WHERE sync_status != :excludedStatuses")
    fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalRequest>>

    @Query("""
        SELECT * FROM requests 
        WHERE DATE(local_date_create) = :targetLocalDate 
        AND sync_status != :excludedStatuses
    """)
    fun observeAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): Flow<List<LocalRequest>>

    @Query("SELECT * FROM requests WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalRequest>

    @Query("SELECT request_id FROM requests WHERE sync_status = :syncStatus")
    suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String>

    /**
     * Runs the same query as getIdsNotBySyncStatus, so both return the same ids.
     */
    @Query("SELECT request_id FROM requests WHERE sync_status != :syncStatus")
    suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String>

    @Query("SELECT request_id FROM requests WHERE sync_status != :excludedStatuses")
    suspend fun getIdsNotBySyncStatus(excludedStatuses: SyncStatus): List<String>

    /**
     * Each SyncStatus in the list is bound by its enum name; because a row holds one status, each
     * id appears at most once.
     */
    @Query("SELECT request_id FROM requests WHERE sync_status IN (:syncStatuses)")
    suspend fun getIdsBySyncStatuses(syncStatuses: List<SyncStatus>): List<String>
}
