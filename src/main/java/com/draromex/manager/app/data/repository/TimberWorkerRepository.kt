package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.TimberWorker
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

interface TimberWorkerRepository {

    suspend fun getTimbers(forceUpdate: Boolean = false): List<TimberWorker>
    suspend fun getTimber(timberId: String, forceUpdate: Boolean = false): TimberWorker?
    /**
     * Matches on variety, user, diameter, length and date. The result is nullable, and this
     * overload has no forceUpdate flag.
     */
    suspend fun getTimber(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        date: LocalDate,
    ): TimberWorker?
    suspend fun refresh()
    suspend fun refreshTimber(timberId: String)
    suspend fun deleteTimber(timberId: String)

    suspend fun createTimber(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int ,
    ): String

    suspend fun updateTimber(
        timberId: String,
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int,
    )

    /**
     * These step the count with no amount argument, unlike the warehouse variants, which take an
     * explicit number.
     */
    suspend fun increaseTimberNumber(timberId: String)
    suspend fun decreaseTimberNumber(timberId: String)

    suspend fun syncDirtyTimbers(): Boolean

    /**
     * Returns a stream of all timber from the data sources.
     */
    fun getTimbersStream(): Flow<List<TimberWorker>>

    /**
     * Returns a stream of one timber from the data sources.
     * @param timberId id of timber
     */
    fun getTimberStream(timberId: String): Flow<TimberWorker?>
}
