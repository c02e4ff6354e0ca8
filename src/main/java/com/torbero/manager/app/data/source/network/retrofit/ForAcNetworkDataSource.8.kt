package com.torbero.manager.app.data.source.network.retrofit

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Receipt operations: fetching one by id, posting, replacing and deleting. Each one takes
// the access mutex and runs the matching API call through safeApiCall.
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    private val networkApi: RetrofitForAcNetworkApi,
) : NetworkDataSource {

    /**
     * Shared by every method of this singleton, so only one receipt request runs at a time and
     * later calls suspend until it returns. The lock is not reentrant, so calling another method
     * here from inside it would deadlock.
     */
    private val accessMutex = Mutex()

    override suspend fun getReceiptById(id: String): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.getReceiptById(id) } }

    override suspend fun postReceipt(body: ReceiptPostDto): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.postReceipt(body) } }

    override suspend fun putReceipt(id: String, body: ReceiptPutDto): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.putReceipt(id, body) } }

    override suspend fun deleteReceipt(id: String): NetworkResult<DeleteResponse> =
        accessMutex.withLock { safeApiCall { networkApi.deleteReceipt(id) } }

}
