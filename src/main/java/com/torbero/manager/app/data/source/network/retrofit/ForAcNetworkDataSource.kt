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
            // The system property manager.api.baseUrl points runs and tests at another backend.
            .baseUrl(System.getProperty("manager.api.baseUrl") ?: "https://api.boards.example")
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
     * Not wrapped in accessMutex, like login and refresh: the re-login on a 401 calls it while the
     * request that got the 401 still holds the lock.
     */
    override suspend fun getCurrentUser(): NetworkResult<Master> =
        safeApiCall { networkApi.getCurrentUser() }

    suspend fun createLumber(body: BoardPostRequest): NetworkResult<BoardResponse> =
        accessMutex.withLock { safeApiCall { networkApi.createBoard(body) } }

    suspend fun updateLumber(
        id: String,
        body: BoardPostRequest
    ): NetworkResult<BoardResponse> =
        accessMutex.withLock { safeApiCall { networkApi.updateBoard(id, body) } }

    suspend fun deleteLumber(id: String): NetworkResult<MessageResponse> =
        accessMutex.withLock { safeApiCall { networkApi.deleteBoard(id) } }

    /**
     * The lock stays held through the whole request, network wait included, so concurrent calls
     * queue behind a slow one; withLock releases it even if the call throws.
     */
    suspend fun createTimber(body: LogPostRequest): NetworkResult<LogResponse> = accessMutex.withLock {
        safeApiCall {
            networkApi.createLog(body)
        }
    }


    suspend fun updateTimber(
        id: String,
        body: LogPostRequest
    ): NetworkResult<LogResponse> = accessMutex.withLock {
        safeApiCall {
            networkApi.updateLog(
                id = id,
                body = body
            )
        }
    }


    /**
     * Mutex is not reentrant, so none of these methods may call another of them while holding the
     * lock, or it suspends forever.
     */
    suspend fun deleteTimber(id: String): NetworkResult<MessageResponse> = accessMutex.withLock {
        safeApiCall {
            networkApi.deleteLog(
                id = id
            )
        }
    }


    suspend fun bulkCreateTreeTypes(request: TreeTypesBulkRequest): NetworkResult<List<TreeTypeDto>> = accessMutex.withLock {
        when (val treeTypes = safeApiCall {
            networkApi.bulkCreateTreeTypes(request)
        }) {
            else -> treeTypes
        }
    }

    /**
     * withLock frees the lock even when the call throws or is cancelled.
     */
    suspend fun updateTreeType(id: String, request: TreeTypeUpdateRequest): NetworkResult<TreeTypeDto?> =
        accessMutex.withLock { safeApiCall { networkApi.updateTreeType(id, request) } }


    suspend fun bulkCreateBoardSorts(request: BoardSortsBulkRequest): NetworkResult<List<BoardSortDto>?> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateBoardSorts(request) } }

    suspend fun updateBoardSort(id: String, request: BoardSortUpdateRequest): NetworkResult<BoardSortDto?> =
        accessMutex.withLock { safeApiCall { networkApi.updateBoardSort(id, request) } }


    suspend fun bulkCreateAgents(request: AgentsBulkRequest): NetworkResult<List<AgentDto>?> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateAgents(request) } }

    // Update and bulk-create calls for agents, providers and carriers. Each call takes the
    // access mutex, runs the matching API request through a safe wrapper, and releases the mutex.
    /**
     * The lock spans the whole request, so calls sharing this mutex run one at a time. A kotlinx
     * Mutex is not reentrant, so calling another of these methods inside the block would suspend
     * forever.
     */
    suspend fun updateAgent(id: String, request: AgentUpdateRequest): NetworkResult<AgentDto> =
        accessMutex.withLock { safeApiCall { networkApi.updateAgent(id, request) } }

    /**
     * withLock releases the mutex in a finally block, so an exception or cancellation never leaves
     * it held.
     */
    suspend fun bulkCreateProviders(request: ProvidersBulkRequest): NetworkResult<List<ProviderDto>> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateProviders(request) } }

    suspend fun updateProvider(id: String, request: ProviderUpdateRequest): NetworkResult<ProviderDto> =
        accessMutex.withLock { safeApiCall { networkApi.updateProvider(id, request) } }

    suspend fun bulkCreateCarriers(request: CarriersBulkRequest): NetworkResult<List<CarrierDto>> =
        accessMutex.withLock { safeApiCall { networkApi.bulkCreateCarriers(request) } }

    /**
     * Requests run one at a time: a caller suspends until the previous request finishes, and
     * withLock releases the lock even on exception or cancellation.
     */
    suspend fun updateCarrier(id: String, request: CarrierUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateCarrier(id, request) } }

    suspend fun updateFactory(id: String, request: FactoryUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateFactory(id, request) } }

    suspend fun updateMaster(id: String, request: MasterUpdateRequest) =
        accessMutex.withLock { safeApiCall { networkApi.updateMaster(id, request) } }

    /**
     * Mutex is not reentrant, so calling another method here while holding the lock would suspend
     * forever.
     */
    override suspend fun increaseLogs(request: LogsOperationRequest): NetworkResult<DeleteResponse> =
        accessMutex.withLock { safeApiCall { networkApi.increaseLogs(request) } }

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
        startDate: String,
        endDate: String,
        sawmillId: String?,
        masterId: String?
    ): NetworkResult<EnterpriseStatsResponse> {
        // The kotlinx Mutex is not reentrant, so code inside this block must not call another
        // method of this class, or it will suspend forever.
        return accessMutex.withLock {
            safeApiCall { networkApi.getEnterpriseStats(startDate, endDate, sawmillId, masterId) }
        }
    }

    // Network calls for price updates and for listing receipts, masters and factories.
    // Each call is guarded by a shared mutex and goes through safeApiCall.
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

    // Receipt operations: fetching one by id, posting, replacing and deleting. Each one takes
    // the access mutex and runs the matching API call through safeApiCall.
    override suspend fun getReceiptById(id: String): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.getReceiptById(id) } }

    override suspend fun postReceipt(body: ReceiptPostDto): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.postReceipt(body) } }

    override suspend fun putReceipt(id: String, body: ReceiptPutDto): NetworkResult<ReceiptDto> =
        accessMutex.withLock { safeApiCall { networkApi.putReceipt(id, body) } }

    override suspend fun deleteReceipt(id: String): NetworkResult<DeleteResponse> =
        accessMutex.withLock { safeApiCall { networkApi.deleteReceipt(id) } }

    /**
     * Mutex is not reentrant, so code already holding this lock must not call another method here,
     * or it suspends forever.
     */
    override suspend fun getAllRequests(
        skip: Int,
        limit: Int
    ): NetworkResult<ApiListResponse<RequestDto>> = accessMutex.withLock {
        // A slow call keeps the lock for its whole duration, so other requests here wait behind
        // it.
        safeApiCall { networkApi.getAllRequests(skip, limit) }
    }

    override suspend fun getRequestById(id: String): NetworkResult<RequestDto> =
        accessMutex.withLock {
            // withLock releases the lock even if the call throws or is cancelled.
            safeApiCall { networkApi.getRequestById(id) }
        }

    override suspend fun postRequest(
        body: RequestPostDto
    ): NetworkResult<RequestDto> = accessMutex.withLock {
        safeApiCall { networkApi.postRequest(body) }
    }

    override suspend fun putRequest(
        id: String,
        body: RequestPutDto
    ): NetworkResult<RequestDto> = accessMutex.withLock {
        safeApiCall { networkApi.putRequest(id, body) }
    }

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

    // Network calls that delete a sale, load warehouse lumbers and timbers, and load agents,
    // each run under the access mutex through safeApiCall.
    /**
     * Holding the mutex serializes these requests with every other call of this class. kotlinx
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

    // Network calls that fetch lists (providers, carriers, tree types, board sorts) and the
    // login and refresh calls. Each one goes through a safe API call wrapper; the list calls
    // also hold a shared mutex.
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
