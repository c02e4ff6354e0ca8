package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each network call runs under the access mutex, so requests are sent one at a time.
@Singleton
class ForAcNetworkDataSource(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {
    override suspend fun decreaseLogs(request: LogsOperationRequest): NetworkResult<DeleteResponse> {
        // The lock stays held for the whole suspended request, so a slow call delays every queued
        // one. withLock still releases it if the call throws or is cancelled.
        return accessMutex.withLock { safeApiCall { networkApi.decreaseLogs(request) } }
    }

    override suspend fun increaseBoards(request: BoardsOperationRequest): NetworkResult<DeleteResponse> {
        return accessMutex.withLock { safeApiCall { networkApi.increaseBoards(request) } }
    }

    override suspend fun decreaseBoards(request: BoardsOperationRequest): NetworkResult<DeleteResponse> {
        return accessMutex.withLock { safeApiCall { networkApi.decreaseBoards(request) } }
    }

    override suspend fun getEnterpriseStats(
        startDate: String?,
        endDate: String?,
        sawmillId: String?,
        masterId: String?
    ): NetworkResult<EnterpriseStatsResponse> {
        // The kotlinx Mutex is not reentrant, so code inside this block must not call another
        // method of this class, or it will suspend forever.
        return accessMutex.withLock {
            safeApiCall { networkApi.getEnterpriseStats(startDate, endDate, sawmillId, masterId) }
        }
    }

}
