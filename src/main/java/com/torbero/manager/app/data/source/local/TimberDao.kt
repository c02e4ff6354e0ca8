/*
 * Gives Room access to the timber table, whose rows belong to a receipt through receipt_id. Rows
 * are upserted, read, observed and deleted by timber_id, by receipt, or across the whole table.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalTimber
import kotlinx.coroutines.flow.Flow

@Dao
interface TimberDao {
    @Upsert
    suspend fun upsert(timber: LocalTimber)

    @Upsert
    suspend fun upsertAll(timbers: List<LocalTimber>)

    @Query("DELETE FROM timber WHERE timber_id = :timberId")
    suspend fun deleteById(timberId: String): Int

    /**
     * Unlike deleteById, this returns nothing, so callers cannot tell how many timber rows the
     * receipt had.
     */
    @Query("DELETE FROM timber WHERE receipt_id = :receiptId")
    suspend fun deleteByReceiptId(receiptId: String)

    /**
     * Each receipt id becomes its own bound parameter.
     */
    @Query("DELETE FROM timber WHERE receipt_id IN (:receiptIds)")
    suspend fun deleteByReceiptIds(receiptIds: List<String>)

    @Query("DELETE FROM timber")
    suspend fun deleteAll()

    @Query("SELECT * FROM timber WHERE timber_id = :timberId")
    suspend fun getById(timberId: String): LocalTimber?

    @Query("SELECT * FROM timber WHERE receipt_id = :receiptId")
    suspend fun getByReceiptId(receiptId: String): List<LocalTimber>

    @Query("SELECT * FROM timber")
    suspend fun getAll(): List<LocalTimber>

    @Query("SELECT * FROM timber WHERE timber_id = :timberId")
    fun observeById(timberId: String): Flow<LocalTimber?>

    /**
     * Re-emits after any write to the timber table, even one that touches other receipts.
     */
    @Query("SELECT * FROM timber WHERE receipt_id = :receiptId")
    fun observeByReceiptId(receiptId: String): Flow<List<LocalTimber>>

    @Query("SELECT * FROM timber")
    fun observeAll(): Flow<List<LocalTimber>>
}
