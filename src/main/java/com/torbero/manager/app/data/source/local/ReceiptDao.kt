/*
 * Gives Room access to the receipts table. Reads come as one-shot suspend calls or as Flows that
 * Room re-emits when the table changes. Most reads hide rows whose sync_status equals the caller's
 * excluded status, while getBySyncStatus and the id queries select by status for sync work.
 * Deletes work by one id, an id list or the whole table.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface ReceiptDao {
    @Upsert
    suspend fun upsert(receipt: LocalReceipt)

    @Upsert
    suspend fun upsertAll(receipts: List<LocalReceipt>)

    /**
     * Returns the number of deleted rows, which is 0 when the id is absent.
     */
    @Query("DELETE FROM receipts WHERE receipt_id = :receiptId")
    suspend fun deleteById(receiptId: String): Int

    /**
     * Room expands the list into one bound parameter per id; ids with no row are ignored.
     */
    @Query("DELETE FROM receipts WHERE receipt_id IN (:receiptIds)")
    suspend fun deleteByIds(receiptIds: List<String>)

    @Query("DELETE FROM receipts")
    suspend fun deleteAll()

    @Query("SELECT * FROM receipts WHERE receipt_id = :receiptId")
    suspend fun getById(receiptId: String): LocalReceipt?

    @Query("SELECT * FROM receipts WHERE sync_status != :excludedStatuses")
    suspend fun getAll(excludedStatuses: SyncStatus): List<LocalReceipt>

    /**
     * targetLocalDate is bound as yyyy-MM-dd text by Converters.fromLocalDate and compared with
     * the date that SQLite's DATE() takes from local_date_create.
     */
    @Query("""
        SELECT * FROM receipts 
        WHERE DATE(local_date_create) = :targetLocalDate 
        AND sync_status != :excludedStatuses
    """)
    suspend fun getAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): List<LocalReceipt>

    /**
     * Emits null while no receipt has this id, then the row once it exists.
     */
    @Query("SELECT * FROM receipts WHERE receipt_id = :receiptId")
    fun observeById(receiptId: String): Flow<LocalReceipt?>

    @Query("SELECT * FROM receipts WHERE sync_status != :excludedStatuses")
    fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalReceipt>>

    @Query("""
        SELECT * FROM receipts 
        WHERE DATE(local_date_create) = :targetLocalDate 
        AND sync_status != :excludedStatuses
    """)
    fun observeAllByLocalDate(
        targetLocalDate: LocalDate,
        excludedStatuses: SyncStatus
    ): Flow<List<LocalReceipt>>

    @Query("SELECT * FROM receipts WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalReceipt>

    @Query("SELECT receipt_id FROM receipts WHERE sync_status = :syncStatus")
    suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String>
    /**
     * The complement of getIdsBySyncStatus: it returns ids of every receipt whose status differs
     * from the given one.
     */
    @Query("SELECT receipt_id FROM receipts WHERE sync_status != :syncStatus")

    suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String>

}
