/*
 * Gives Room access to sale_lumber, the line rows of a sale linked through sale_id. Rows are
 * upserted singly or in bulk, fetched, observed or deleted by their own sale_lumber_id or by the
 * owning sale's id, and cleared all at once with deleteAll.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torbero.manager.app.data.source.local.entities.LocalSaleLumber
import kotlinx.coroutines.flow.Flow

@Dao
interface SaleLumberDao {

    @Upsert
    suspend fun upsert(lumber: LocalSaleLumber)

    @Upsert
    suspend fun upsertAll(lumbers: List<LocalSaleLumber>)

    @Query("DELETE FROM sale_lumber WHERE sale_lumber_id = :lumberId")
    suspend fun deleteById(lumberId: String): Int

    /**
     * Deletes all lines of one sale and returns how many rows went.
     */
    @Query("DELETE FROM sale_lumber WHERE sale_id = :saleId")
    suspend fun deleteBySaleId(saleId: String): Int

    /**
     * Bulk form for several sales; it returns no count.
     */
    @Query("DELETE FROM sale_lumber WHERE sale_id IN (:saleIds)")
    suspend fun deleteBySaleIds(saleIds: List<String>)

    @Query("DELETE FROM sale_lumber")
    suspend fun deleteAll()

    @Query("SELECT * FROM sale_lumber WHERE sale_lumber_id = :lumberId")
    suspend fun getById(lumberId: String): LocalSaleLumber?

    @Query("SELECT * FROM sale_lumber WHERE sale_id = :saleId")
    suspend fun getBySaleId(saleId: String): List<LocalSaleLumber>

    @Query("SELECT * FROM sale_lumber")
    suspend fun getAll(): List<LocalSaleLumber>
    @Query("SELECT * FROM sale_lumber WHERE sale_lumber_id = :lumberId")
    fun observeById(lumberId: String): Flow<LocalSaleLumber?>

    /**
     * Re-emits after any change to sale_lumber, including rows of other sales.
     */
    @Query("SELECT * FROM sale_lumber WHERE sale_id = :saleId")
    fun observeBySaleId(saleId: String): Flow<List<LocalSaleLumber>>

    @Query("SELECT * FROM sale_lumber")
    fun observeAll(): Flow<List<LocalSaleLumber>>
}
