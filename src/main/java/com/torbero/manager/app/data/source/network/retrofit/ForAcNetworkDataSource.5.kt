package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each call takes the access mutex, calls the API through safeApiCall and releases the mutex.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex,
) : NetworkDataSource {

    /**
     * Requests run one at a time: a caller suspends until the previous request finishes, and
     * withLock releases the lock even on exception or cancellation.
     */
    suspend fun updateCarrier(id: String, request: CarrierUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateCarrier(id, request) } }

    suspend fun updateFactory(id: String, request: FactoryUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateFactory(id, request) } }

    suspend fun updateMaster(id: String, request: MasterUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateMaster(id, request) } }

    /**
     * Mutex is not reentrant, so calling another method here while holding the lock would suspend
     * forever.
     */
    override suspend fun increaseLogs(request: LogsOperationRequest): NetworkResult<DeleteResponse> =
        accessMutex.withLock { safeApiCall { networkApi.increaseLogs(request) } }
}
