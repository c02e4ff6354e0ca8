package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Network calls for price updates and for listing receipts, masters and factories.
// Each call is guarded by a shared mutex and goes through safeApiCall.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex: Mutex
) : NetworkDataSource {
    /**
     * The lock is held for the whole request, so these four calls never overlap here; a slow
     * setPrice delays every listing call waiting behind it.
     */
    override suspend fun setPrice(request: PriceRequest): NetworkResult<DeleteResponse> =
        accessMutex.withLock {
            // Mutex is not reentrant, so code inside withLock must not call back into this class
            // or it suspends forever.
            safeApiCall { networkApi.setPrice(request) }
        }

    /**
     * skip and limit are passed through unchecked, so the server decides how bad paging values are
     * handled.
     */
    override suspend fun getAllReceipts(skip: Int, limit: Int): NetworkResult<ApiListResponse<ReceiptDto>> =
        accessMutex.withLock {
            safeApiCall { networkApi.getAllReceipts(skip, limit) }
        }

    override suspend fun getAllMasters(skip: Int, limit: Int): NetworkResult<ApiListResponse<Master>> =
        accessMutex.withLock {
            safeApiCall { networkApi.getMastersAndManegers(skip, limit) }
        }

    override suspend fun getAllFactories(skip: Int, limit: Int): NetworkResult<ApiListResponse<Factory>> =
        accessMutex.withLock {
            safeApiCall { networkApi.getFactories(skip, limit) }
        }

}
