package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.RequestLumber
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the RequestLumber data layer.
 */
interface RequestLumberRepository {

    /**
     * Observes the list of RequestLumbers.
     * @param requestId the id of the request which lumbers we want to get.
     * @return all requestLumbers of request with [requestId] from the data source.
     */
    fun getRequestLumbersStream(requestId: String): Flow<List<RequestLumber>>

    /**
     * Gets the list of RequestLumbers from the data source.
     * @param requestId the id of the request which lumbers we want to get.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the requestLumbers of request with [requestId] from the data source.
     */
    suspend fun getRequestLumbers(requestId: String,
                           forceUpdate: Boolean = false): List<RequestLumber>

    /**
     * Observes a single requestLumber.
     * @param requestLumberId The requestLumber id.
     * @return the requestLumber with this id.
     */
    fun getRequestLumberStream(requestLumberId: String): Flow<RequestLumber?>

    /**
     * Gets a single requestLumber.
     * @param requestLumberId The requestLumber id.
     * @param forceUpdate Boolean indicating if the source should be forcibly updated.
     * @return the requestLumber with this id.
     */
    suspend fun getRequestLumber(requestLumberId: String,
                          forceUpdate: Boolean = false): RequestLumber?

    /**
     * Refreshes RequestLumbers.
     */
    suspend fun refresh()

    /**
     * Refreshes a single requestLumber.
     * @param requestLumberId The requestLumber id.
     */
    suspend fun refreshRequestLumber(requestLumberId: String)

    /**
     * Saves a new RequestLumber to the data source.
     * @param requestId The request id which we are adding lumbers to.
     * @param breedId The breedId of the new RequestLumber.
     * @param varietyId The varietyId of the new RequestLumber.
     * @param height The height of the new RequestLumber.
     * @param width The width of the new RequestLumber.
     * @param length The length of the new RequestLumber.
     * @param number The number of lumbs.
     * @param pricePerUnit The price per unit of lumber.
     */
    suspend fun createRequestLumber(requestId: String, breedId: String,
                                    varietyId: String, height: Float, width: Float, length: Float,
                                    number: Int, pricePerUnit: Float?): String

    /**
     * Updates an existing RequestLumber from the data source.
     * @param requestLumberId The id of RequestLumber which we are updating.
     * @param requestId The request id which we are adding lumbers to.
     * @param breedId The breedId of the RequestLumber.
     * @param varietyId The varietyId of the RequestLumber.
     * @param height The height of the RequestLumber.
     * @param width The width of the RequestLumber.
     * @param length The length of the RequestLumber.
     * @param number The number of lumbs.
     * @param pricePerUnit The price per unit of lumber.
     */
    suspend fun updateRequestLumber(requestLumberId: String, requestId: String, breedId: String,
                             varietyId: String, height: Float, width: Float, length: Float,
                             number: Int, pricePerUnit: Float?)

    /**
     * Deletes an existing requestLumber from the data source.
     * @param requestLumberId The id of the requestLumber to delete.
     */
    suspend fun deleteRequestLumber(requestLumberId: String)

    /**
     * Deletes all loaded requestLumber.
     */
    suspend fun deleteAllRequestLumbers()

    /**
     * Changes only the price, without resending breed, variety, sizes or number. pricePerUnit is
     * non-null here, while createRequestLumber and updateRequestLumber accept null. This call can
     * therefore never clear a price; use updateRequestLumber with null for that.
     */
    suspend fun updateRequestLumberPrice(requestLumberId: String, pricePerUnit: Float)
}
