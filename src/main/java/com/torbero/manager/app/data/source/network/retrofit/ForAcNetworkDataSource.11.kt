package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Network calls that delete a sale, load warehouse lumbers and timbers, and load agents,
// each run under the access mutex through safeApiCall.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {

    /**
     * Holding the injected mutex serializes these requests with every other holder of it. kotlinx
     * Mutex is not reentrant, so calling another method of this class inside the lock would
     * suspend forever.
     */
    override suspend fun deleteSale(id: String): NetworkResult<DeleteResponse> = accessMutex.withLock {
        safeApiCall { networkApi.deleteSale(id) }
    }

    /**
     * Lumbers are loaded from the boards endpoint.
     */
    override suspend fun loadWarehouseLumbers(
        skip: Int,
        limit: Int
    ): NetworkResult<ApiListResponse<WarehouseItemDto>> = accessMutex.withLock {
        safeApiCall { networkApi.getWarehouseBoards(skip, limit) }
    }

    /**
     * Timbers are loaded from the logs endpoint.
     */
    override suspend fun loadWarehouseTimbers(
        skip: Int,
        limit: Int
    ): NetworkResult<ApiListResponse<WarehouseTimberDto>> = accessMutex.withLock {
        safeApiCall { networkApi.getWarehouseLogs(skip, limit) }
    }

    override suspend fun getAgents(
        skip: Int,
        limit: Int
    ): NetworkResult<ApiListResponse<AgentDto>> = accessMutex.withLock {
        safeApiCall { networkApi.getAgents(skip, limit) }
    }
}
