package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Request
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the Request data layer.
 */
interface RequestRepository {

    /**
     * Observes the list of Requests.
     * @return all requests from the data source.
     */
    fun getRequestsStream(): Flow<List<Request>>

    /**
     * Gets the list of Requests from the data source.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the request from the data source.
     */
    suspend fun getRequests(forceUpdate: Boolean = false): List<Request>

    /**
     * Observes the list of Requests by date.
     * @param date The date which the requests should occurred.
     * @return all requests from the data source.
     */
    fun getRequestsStreamByLocalDate(date: LocalDate): Flow<List<Request>>

    /**
     * Gets the list of Requests by date from the data source.
     * @param date The date which the requests should occurred.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the requests from the data source.
     */
    suspend fun getRequestsByLocalDate(date: LocalDate,
                forceUpdate: Boolean = false): List<Request>

    /**
     * Observes a single request.
     * @param requestId The request id.
     * @return the request with this id.
     */
    fun getRequestStream(requestId: String): Flow<Request?>

    /**
     * Gets a single request.
     * @param requestId The request id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the request with this id.
     */
    suspend fun getRequest(requestId: String,
                           forceUpdate: Boolean = false): Request?

    /**
     * Refreshes Requests.
     */
    suspend fun refresh()

    /**
     * Refreshes a single request.
     */
    suspend fun refreshRequest()

    /**
     * Saves a new Request to the data source.
     * @param userId The user id doing the request.
     * @param agentId The agent id.
     * @param date The day when request occurred.
     * @param notes Some notes about the request.
     * @param contentPrice The sum of all prices of requestlumbers.
     * @param contentVolume The content volume.
     * @param dateOfShipment The planned date of shipment.
     * @param version The version of the request.
     * @param existsESD Request of Export Status Document.
     * @param recipientId The id of the recipient.
     */
    suspend fun createRequest(userId: String, agentId: String, date: LocalDate,
                              notes: String, contentPrice: Float?, contentVolume: Float,
                              dateOfShipment: LocalDate, version: Int, existsESD: Boolean,
                              recipientId: String?): String

    /**
     * Updates an existing Request from the data source.
     * @param requestId The id of the request to update.
     * @param userId The user id doing the request.
     * @param agentId The agent id.
     * @param date The day when request occurred.
     * @param notes Some notes about the request.
     * @param contentPrice The sum of all prices of requestlumbers.
     * @param contentVolume The content volume.
     * @param dateOfShipment The planned date of shipment.
     * @param existsESD Request of Export Status Document.
     * @param recipientId The id of the recipient.
     * @param version The version of the request.
     */
    suspend fun updateRequest(requestId: String, userId: String, agentId: String, date: LocalDate,
                                notes: String, contentPrice: Float?, contentVolume: Float,
                                dateOfShipment: LocalDate, existsESD: Boolean,
                                recipientId: String?, version: Int)
    /**
     * Deletes an existing request from the data source.
     * @param requestId The id of the request to delete.
     */
    suspend fun deleteRequest(requestId: String)

    /**
     * This is not a suspend function, so it cannot be awaited; neither can startSync.
     * syncFromServer and syncDirtyRequests suspend until they return.
     */
    fun onlySendData()
    suspend fun syncFromServer()
    fun startSync()
    /**
     * The only outcome callers get is the returned Boolean.
     */
    suspend fun syncDirtyRequests(): Boolean

    /**
     * Sets the two totals alone, without the other request fields or a version. contentPrice may
     * be null, as in createRequest and updateRequest, but contentVolume may not.
     */
    suspend fun updateRequestContentPriceVolume(requestId: String, contentPrice: Float?, contentVolume: Float)
}
