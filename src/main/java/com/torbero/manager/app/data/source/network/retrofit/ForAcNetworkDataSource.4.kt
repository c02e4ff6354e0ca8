package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Update and bulk-create calls for agents, providers and carriers. Each call takes the
// access mutex, runs the matching API request through a safe wrapper, and releases the mutex.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {

    /**
     * The lock spans the whole request, so calls sharing this mutex run one at a time. A kotlinx
     * Mutex is not reentrant, so calling another of these methods inside the block would suspend
     * forever.
     */
    override suspend fun updateAgent(id: String, request: AgentUpdateRequest): NetworkResult<AgentDto> =
        accessMutex.withLock { safeApiCall { networkApi.updateAgent(id, request) } }

    /**
     * withLock releases the mutex in a finally block, so an exception or cancellation never leaves
     * it held.
     */
    override suspend fun bulkCreateProviders(request: ProvidersBulkRequest): NetworkResult<List<ProviderDto>> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateProviders(request) } }

    override suspend fun updateProvider(id: String, request: ProviderUpdateRequest): NetworkResult<ProviderDto> =
        accessMutex.withLock { safeApiCall { networkApi.updateProvider(id, request) } }

    override suspend fun bulkCreateCarriers(request: CarriersBulkRequest): NetworkResult<List<CarrierDto>> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateCarriers(request) } }

}
