package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the Lumber data layer.
 */
interface LumberRepository {

    /**
     * Observes the list of Lumbers.
     * @return all lumbers from the data source.
     */
    fun getLumbersStream(): Flow<List<Lumber>>

    /**
     * Gets the list of Lumbers from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the lumbers from the data source.
     */
    suspend fun getLumbers(forceUpdate: Boolean = false): List<Lumber>

    /**
     * Observes the list of Lumbers by date.
     * @param date The date to filter by.
     * @return all lumbers from the data source.
     */
    fun getLumbersStreamByLocalDate(date: LocalDate): Flow<List<Lumber>>

    /**
     * Gets the list of Lumbers by date from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the lumbers from the data source.
     */
    suspend fun getLumbersByLocalDate(date: LocalDate, forceUpdate: Boolean = false): List<Lumber>

    /**
     * Observes a single lumber.
     * @param lumberId The lumber id.
     * @return the lumber with this id.
     */
    fun getLumberStream(lumberId: String): Flow<Lumber?>

    /**
     * Gets a single lumber.
     * @param lumberId The lumber id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the lumber with this id.
     */
    suspend fun getLumber(lumberId: String, forceUpdate: Boolean = false): Lumber?

    /**
     * Refreshes Lumbers.
     */
    suspend fun refresh()

    /**
     * Refreshes a single lumber.
     * @param lumberId The lumber id.
     */
    suspend fun refreshLumber(lumberId: String)

    /**
     * Saves a new Lumber to the data source.
     * @param varietyId The variety id.
     * @param breedId The breed id.
     * @param userId The user id.
     * @param height The height.
     * @param width The width.
     * @param length The length.
     * @param number The number of lumbs.
     * @param date Date when receipted
     */
    suspend fun createLumber(varietyId: String, breedId: String, userId: String, height: Float, width: Float, length: Float,
                             number: Int, date: LocalDate, version: Int): String

    /**
     * Updates an existing Lumber from the data source.
     * @param lumberId The lumber id.
     * @param varietyId The variety id.
     * @param breedId The breed id.
     * @param userId The user id.
     * @param height The height.
     * @param width The width.
     * @param length The length.
     * @param number The number of lumbs.
     * @param date Date when receipted
     */
    suspend fun updateLumber(lumberId: String, varietyId: String, breedId: String, userId: String, height: Float, width: Float, length: Float,
                             number: Int, date: LocalDate, version: Int)

    /**
     * Deletes an existing lumber from the data source.
     * @param lumberId The id of the lumber to delete.
     */
    suspend fun deleteLumber(lumberId: String)

    /**
     * Callers learn the outcome only through the returned Boolean. This signature carries no other
     * result or error detail.
     */
    suspend fun syncDirtyLumbers(): Boolean
}
