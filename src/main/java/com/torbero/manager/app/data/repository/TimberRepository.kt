/*
 * Declares the timber contract, keyed by receipt. It offers Flow streams to observe one record or
 * a receipt's list, and suspend reads that can skip or force an update. It also covers create,
 * update and delete, plus steps on a record's number. The list types allow null entries.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Timber
import kotlinx.coroutines.flow.Flow

interface TimberRepository {
    fun getTimbersStream(receiptId: String) : Flow<List<Timber?>>
    fun getTimberStream(timberId: String): Flow<Timber?>
    suspend fun getTimbers(receiptId: String, forceUpdate: Boolean = false): List<Timber?>
    suspend fun getTimber(timberId: String, forceUpdate: Boolean = false): Timber?
    suspend fun getTimber(varietyId: String, diameter: Int, length: Float): Timber?
    suspend fun refresh()
    suspend fun refreshTimber(timberId: String)
    suspend fun createTimber(
        receiptId: String,
        varietyId: String,
        diameter: Int,
        length: Float,
        number: Int
    ): String

    suspend fun updateTimber(
        timberId: String,
        varietyId: String,
        diameter: Int,
        length: Float,
        number: Int
    )

    suspend fun deleteTimber(timberId: String)
    suspend fun deleteAllTimbers(receiptId: String)
    /**
     * These counters take only an id and no amount.
     */
    suspend fun increaseTimberNumber(timberId: String)
    suspend fun decreaseTimberNumber(timberId: String)
}
