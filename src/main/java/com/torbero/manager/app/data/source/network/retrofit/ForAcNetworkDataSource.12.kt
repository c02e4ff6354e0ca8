package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// The ForAcNetworkDataSource class holds the network calls that fetch lists
// (providers, carriers, tree types, board sorts) and the login and refresh calls.
// Each one goes through a safe API call wrapper; the list calls also hold a shared mutex.
//
// Used here, declared in other parts:
//   suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T>
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {

    // List endpoints
    override suspend fun getProviders(skip: Int, limit: Int): NetworkResult<ApiListResponse<ProviderDto>> =
        accessMutex.withLock { safeApiCall { networkApi.getProviders(skip, limit) } }

    /**
     * All list calls share this one mutex, so at most one list request from this class is in
     * flight at a time. withLock releases it even if the call throws.
     */
    override suspend fun getCarriers(skip: Int, limit: Int): NetworkResult<ApiListResponse<CarrierDto>> =
        accessMutex.withLock { safeApiCall { networkApi.getCarriers(skip, limit) } }

    /**
     * skip and limit pass through unchanged.
     */
    override suspend fun getTreeTypes(skip: Int, limit: Int): NetworkResult<ApiListResponse<TreeTypeDto>> =
        accessMutex.withLock { safeApiCall { networkApi.getTreeTypes(skip, limit) } }

    override suspend fun getBoardSorts(skip: Int, limit: Int): NetworkResult<ApiListResponse<BoardSortDto>> =
        accessMutex.withLock { safeApiCall { networkApi.getBoardSorts(skip, limit) } }

    // Auth — not wrapped in accessMutex
    override suspend fun login(username: String, password: String): NetworkResult<AuthResponse> =
        safeApiCall { networkApi.login(username = username, password = password) }

    /**
     * Refresh sends the same username and password as login rather than a token. Like login it
     * skips accessMutex, so it never waits behind a list call that holds the lock.
     */
    override suspend fun refresh(username: String, password: String): NetworkResult<AuthResponse> =
        safeApiCall { networkApi.refresh(username = username, password = password) }

}
