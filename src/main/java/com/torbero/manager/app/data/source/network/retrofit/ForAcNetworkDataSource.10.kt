package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each request function holds the access mutex around a network call made
// through safeApiCall.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
    private val accessMutex : Mutex
) : NetworkDataSource {

    /**
     * All five calls share one mutex, so only one request from this source runs at a time, and a
     * slow call holds up the rest.
     */
    override suspend fun getAllSales(
        skip: Int,
        limit: Int
    ) = accessMutex.withLock {
        safeApiCall { networkApi.getAllSales(skip, limit) }
    }

    override suspend fun getSaleById(
        id: String
    ) = accessMutex.withLock {
        safeApiCall { networkApi.getSaleById(id) }
    }

    override suspend fun postSale(
        body: SalePostDto
    ) = accessMutex.withLock {
        safeApiCall { networkApi.postSale(body) }
    }

    override suspend fun putSale(
        id: String,
        body: SalePutDto
    ) = accessMutex.withLock {
        safeApiCall { networkApi.putSale(id,body) }
    }

    /**
     * The kotlinx Mutex is not reentrant, so calling another method of this class inside a locked
     * block would suspend forever.
     */
    override suspend fun deleteRequest(id: String) = accessMutex.withLock {
        safeApiCall { networkApi.deleteRequest(id) }
    }

}
