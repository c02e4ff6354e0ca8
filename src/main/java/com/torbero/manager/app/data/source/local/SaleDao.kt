/*
 * Gives Room access to the sales table. It offers single and bulk upserts, deletes by id, id list
 * or the whole table, and reads by id, by the calendar date of local_date_create, or over all
 * rows. Reads that take excludedStatuses drop rows in that one sync status. Flow variants re-emit
 * whenever the sales table changes, and the id queries feed sync by selecting ids in or out of a
 * status.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface SaleDao {

    /**
     * Writes one sale, inserting it or replacing the row that has the same primary key.
     */
    @Upsert
    suspend fun upsert(sale: LocalSale)

    @Upsert
    suspend fun upsertAll(sales: List<LocalSale>)

    /**
     * Returns the deleted row count, 0 if no sale has this id.
     */
    @Query("DELETE FROM sales WHERE sale_id = :saleId")
    suspend fun deleteById(saleId: String): Int

    @Query("DELETE FROM sales WHERE sale_id IN (:saleIds)")
    suspend fun deleteByIds(saleIds: List<String>)

    @Query("DELETE FROM sales")
    suspend fun deleteAll()

    @Query("SELECT * FROM sales WHERE sale_id = :saleId")
    suspend fun getById(saleId: String): LocalSale?

    @Query("SELECT * FROM sales WHERE sync_status != :excludedStatuses")
    suspend fun getAll(excludedStatuses: SyncStatus): List<LocalSale>

    /**
     * Binds targetLocalDate as yyyy-MM-dd text and keeps rows whose DATE(local_date_create) equals
     * it and whose status is not the excluded one.
     */
    @Query(
        "SELECT * FROM sales " + "WHERE DATE(local_date_create) = :targetLocalDate " +
                "AND sync_status != :excludedStatuses"
    )
    suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): List<LocalSale>

    /**
     * Emits null while the sale is absent, and the row after each change to the sales table.
     */
    @Query("SELECT * FROM sales WHERE sale_id = :saleId")
    fun observeById(saleId: String): Flow<LocalSale?>

    @Query("SELECT * FROM sales WHERE sync_status != :excludedStatuses")
    fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalSale>>

    @Query(
        "SELECT * FROM sales " +
                "WHERE DATE(local_date_create) = :targetLocalDate " +
                "AND sync_status != :excludedStatuses"
    )
    fun observeAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): Flow<List<LocalSale>>

    @Query("SELECT * FROM sales WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalSale>

    /**
     * Returns only ids, which is enough for callers that just need to know which sales are in a
     * status.
     */
    @Query("SELECT sale_id FROM sales WHERE sync_status = :syncStatus")
    suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String>

    /**
     * Returns ids of every sale whose status is anything other than the given one.
     */
    @Query("SELECT sale_id FROM sales WHERE sync_status != :syncStatus")
    suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String>
}
