package com.torbero.manager.app.data.source.network.retrofit

import androidx.tracing.trace

import com.torbero.manager.app.data.source.network.NetworkDataSource
import com.draromex.manager.app.util.NetworkResult

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Single instance so every caller shares one accessMutex; a second instance would have its own
 * lock and run in parallel.
 */
@Singleton
class ForAcNetworkDataSource @Inject constructor(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
) : NetworkDataSource {

    private val networkApi = trace("RetrofitNiaNetwork") {
        // Scalars is registered before JSON because Retrofit uses the first converter that accepts
        // a type, so plain String bodies and responses skip JSON parsing.
        Retrofit.Builder()
            .baseUrl("https://api.boards.example")
            // We use callFactory lambda argument with lazy configuration to delay
            // initialization of the OkHttp call factory until the first call.
            .callFactory { okhttpCallFactory.get().newCall(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RetrofitForAcNetworkApi::class.java)
    }

    // Serialises the network requests so only one runs at a time.
    private val accessMutex = Mutex()
    /**
     * The lock is held until safeApiCall returns, so one slow request delays every other call
     * here.
     */
    override suspend fun getCurrentUser(): NetworkResult<Master> =
        accessMutex.withLock { safeApiCall { networkApi.getCurrentUser() } }

    suspend fun createLumber(body: BoardPostRequest): NetworkResult<BoardResponse> =
        accessMutex.withLock { safeApiCall { networkApi.createBoard(body) } }

    suspend fun updateLumber(
        id: String,
        body: BoardPostRequest
    ): NetworkResult<BoardResponse> =
        accessMutex.withLock { safeApiCall { networkApi.updateBoard(id, body) } }

    suspend fun deleteLumber(id: String): NetworkResult<MessageResponse> =
        accessMutex.withLock { safeApiCall { networkApi.deleteBoard(id) } }

}
