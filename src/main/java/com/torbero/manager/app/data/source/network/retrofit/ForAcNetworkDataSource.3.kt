package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every call takes the injected accessMutex, so only one request through this instance runs at a
 * time. The lock is not reentrant, so a locked block must never call another method here.
 */
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex,
) : NetworkDataSource {

    /**
     * withLock frees the lock even when the call throws or is cancelled.
     */
    override suspend fun updateTreeType(id: String, request: TreeTypeUpdateRequest): NetworkResult<TreeTypeDto?> =
        accessMutex.withLock { safeApiCall { networkApi.updateTreeType(id, request) } }


    override suspend fun bulkCreateBoardSorts(request: BoardSortsBulkRequest): NetworkResult<List<BoardSortDto>?> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateBoardSorts(request) } }

    override suspend fun updateBoardSort(id: String, request: BoardSortUpdateRequest): NetworkResult<BoardSortDto?> =
        accessMutex.withLock { safeApiCall { networkApi.updateBoardSort(id, request) } }


    override suspend fun bulkCreateAgents(request: AgentsBulkRequest): NetworkResult<List<AgentDto>?> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateAgents(request) } }

}
