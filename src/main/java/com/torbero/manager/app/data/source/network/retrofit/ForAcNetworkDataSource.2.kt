package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Retrofit-backed [NetworkDataSource]. Every call holds [accessMutex] while it
 * goes through the [safeApiCall] helper, so requests run one at a time.
 */
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex,
) : NetworkDataSource {

    /**
     * The lock stays held through the whole request, network wait included, so concurrent calls
     * queue behind a slow one; withLock releases it even if the call throws.
     */
    override suspend fun createTimber(body: LogPostRequest): NetworkResult<LogResponse> = accessMutex.withLock {
        safeApiCall {
            networkApi.createLog(body)
        }
    }


    override suspend fun updateTimber(
        id: String,
        body: LogPostRequest
    ): NetworkResult<LogResponse> = accessMutex.withLock {
        safeApiCall {
            // The caller's id is sent as the API's locationId.
            networkApi.updateLog(
                locationId = id,
                request = body
            )
        }
    }


    /**
     * Mutex is not reentrant, so none of these methods may call another of them while holding the
     * lock, or it suspends forever.
     */
    override suspend fun deleteTimber(id: String): NetworkResult<MessageResponse> = accessMutex.withLock {
        safeApiCall {
            networkApi.deleteLog(
                locationId = id
            )
        }
    }


    override suspend fun bulkCreateTreeTypes(request: TreeTypesBulkRequest): NetworkResult<List<TreeTypeDto>> = accessMutex.withLock {
        when (val treeTypes = safeApiCall {
            networkApi.bulkCreateTreeTypes(request)
        }) {
            else -> treeTypes
        }
    }
}
