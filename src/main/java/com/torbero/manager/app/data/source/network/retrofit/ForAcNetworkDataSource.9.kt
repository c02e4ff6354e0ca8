package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each request runs through safeApiCall while holding the access mutex.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {

    /**
     * Mutex is not reentrant, so code already holding this lock must not call another method here,
     * or it suspends forever.
     */
    override suspend fun getAllRequests(
        skip: Int,
        limit: Int
    ): NetworkResult<ApiListResponse<RequestDto>> = accessMutex.withLock {
        // A slow call keeps the lock for its whole duration, so other requests here wait behind
        // it.
        safeApiCall { networkApi.getAllRequests(skip, limit) }
    }

    override suspend fun getRequestById(id: String): NetworkResult<RequestDto> =
        accessMutex.withLock {
            // withLock releases the lock even if the call throws or is cancelled.
            safeApiCall { networkApi.getRequestById(id) }
        }

    override suspend fun postRequest(
        body: RequestPostDto
    ): NetworkResult<RequestDto> = accessMutex.withLock {
        safeApiCall { networkApi.postRequest(body) }
    }

    override suspend fun putRequest(
        id: String,
        body: RequestPutDto
    ): NetworkResult<RequestDto> = accessMutex.withLock {
        safeApiCall { networkApi.putRequest(id, body) }
    }

}
