/*
 * Declares the suspend calls the app makes to its remote API: login, current user and master
 * lists, warehouse stock operations and listings, reference dictionaries, CRUD for sales, requests
 * and receipts, and enterprise statistics. Every call returns a NetworkResult, so callers branch
 * on Success or Error instead of catching exceptions. The interface also carries safeApiCall,
 * which turns a Retrofit Response into that result: a 2xx with a body becomes Success, and
 * everything else becomes Error. Implementations can route their Retrofit calls through
 * safeApiCall to get this shape.
 */
package com.torbero.manager.app.data.source.network

import com.torbero.manager.app.data.source.network.retrofit.AgentDto
import com.torbero.manager.app.data.source.network.retrofit.ApiListResponse
import com.torbero.manager.app.data.source.network.retrofit.AuthResponse
import com.torbero.manager.app.data.source.network.retrofit.BoardSortDto
import com.torbero.manager.app.data.source.network.retrofit.BoardsOperationRequest
import com.torbero.manager.app.data.source.network.retrofit.CarrierDto
import com.torbero.manager.app.data.source.network.retrofit.DeleteResponse
import com.torbero.manager.app.data.source.network.retrofit.EnterpriseStatsResponse
import com.torbero.manager.app.data.source.network.retrofit.Factory
import com.torbero.manager.app.data.source.network.retrofit.LogsOperationRequest
import com.torbero.manager.app.data.source.network.retrofit.Master
import com.torbero.manager.app.data.source.network.retrofit.PriceRequest
import com.torbero.manager.app.data.source.network.retrofit.ProviderDto
import com.torbero.manager.app.data.source.network.retrofit.ReceiptDto
import com.torbero.manager.app.data.source.network.retrofit.ReceiptPostDto
import com.torbero.manager.app.data.source.network.retrofit.ReceiptPutDto
import com.torbero.manager.app.data.source.network.retrofit.RequestDto
import com.torbero.manager.app.data.source.network.retrofit.RequestPostDto
import com.torbero.manager.app.data.source.network.retrofit.RequestPutDto
import com.torbero.manager.app.data.source.network.retrofit.SaleDto
import com.torbero.manager.app.data.source.network.retrofit.SalePostDto
import com.torbero.manager.app.data.source.network.retrofit.SalePutDto
import com.torbero.manager.app.data.source.network.retrofit.TreeTypeDto
import com.torbero.manager.app.data.source.network.retrofit.WarehouseItemDto
import com.torbero.manager.app.data.source.network.retrofit.WarehouseTimberDto
import com.draromex.manager.app.util.NetworkResult

import retrofit2.Response

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

interface NetworkDataSource {
    // ------------------- Auth -------------------
    suspend fun login(username: String, password: String): NetworkResult<AuthResponse>
    suspend fun refresh(username: String, password: String): NetworkResult<AuthResponse>
    // ------------------- Master -------------------
    suspend fun getCurrentUser(): NetworkResult<Master>

    /**
     * Paged by skip and limit with no defaults, like the other get-all calls; only the dictionary
     * getters supply defaults.
     */
    suspend fun getAllMasters(skip: Int, limit: Int): NetworkResult<ApiListResponse<Master>>

    suspend fun getAllFactories(skip: Int, limit: Int): NetworkResult<ApiListResponse<Factory>>
    // ------------------- тех операции-------------------
    suspend fun increaseLogs(request: LogsOperationRequest): NetworkResult<DeleteResponse>
    /**
     * All four stock operations and setPrice return DeleteResponse, so adding, removing and
     * pricing share one result type.
     */
    suspend fun increaseBoards(request: BoardsOperationRequest): NetworkResult<DeleteResponse>
    suspend fun decreaseLogs(request: LogsOperationRequest): NetworkResult<DeleteResponse>
    suspend fun decreaseBoards(request: BoardsOperationRequest): NetworkResult<DeleteResponse>
    suspend fun setPrice(request: PriceRequest): NetworkResult<DeleteResponse>
    suspend fun loadWarehouseLumbers(skip: Int, limit: Int): NetworkResult<ApiListResponse<WarehouseItemDto>>
    suspend fun loadWarehouseTimbers(skip: Int, limit: Int): NetworkResult<ApiListResponse<WarehouseTimberDto>>
    // ------------------- CRUD справочников -------------------
    suspend fun getAgents(skip: Int = 0, limit: Int = 100): NetworkResult<ApiListResponse<AgentDto>>
    suspend fun getCarriers(skip: Int = 0, limit: Int = 100): NetworkResult<ApiListResponse<CarrierDto>>
    suspend fun getProviders(skip: Int = 0, limit: Int = 100): NetworkResult<ApiListResponse<ProviderDto>>
    suspend fun getTreeTypes(skip: Int = 0, limit: Int = 100): NetworkResult<ApiListResponse<TreeTypeDto>>
    suspend fun getBoardSorts(skip: Int = 0, limit: Int = 100): NetworkResult<ApiListResponse<BoardSortDto>>

    // ------------------- Sales (Продажи) -------------------
    suspend fun getAllSales(skip: Int, limit: Int): NetworkResult<ApiListResponse<SaleDto>>
    suspend fun getSaleById(id: String): NetworkResult<SaleDto>
    suspend fun postSale(body: SalePostDto): NetworkResult<SaleDto>
    suspend fun putSale(id: String, body: SalePutDto): NetworkResult<SaleDto>
    suspend fun deleteSale(id: String): NetworkResult<DeleteResponse>

    // ------------------- Requests (Заявки) -------------------
    suspend fun getAllRequests(skip: Int, limit: Int): NetworkResult<ApiListResponse<RequestDto>>
    suspend fun getRequestById(id: String): NetworkResult<RequestDto>
    suspend fun postRequest(body: RequestPostDto): NetworkResult<RequestDto>
    suspend fun putRequest(id: String, body: RequestPutDto): NetworkResult<RequestDto>
    suspend fun deleteRequest(id: String): NetworkResult<DeleteResponse>

    // ------------------- Receipts (Приемки) -------------------
    suspend fun getAllReceipts(skip: Int, limit: Int): NetworkResult<ApiListResponse<ReceiptDto>>
    suspend fun getReceiptById(id: String): NetworkResult<ReceiptDto>

    // Обрати внимание: для Receipt используются ReceiptPostDto и ReceiptPutDto
    suspend fun postReceipt(body: ReceiptPostDto): NetworkResult<ReceiptDto>
    suspend fun putReceipt(id: String, body: ReceiptPutDto): NetworkResult<ReceiptDto>
    suspend fun deleteReceipt(id: String): NetworkResult<DeleteResponse>

    // ------------------- Статистика -------------------
    suspend fun getEnterpriseStats(
        startDate: String,
        endDate: String,
        sawmillId: String?,
        masterId: String?
    ): NetworkResult<EnterpriseStatsResponse>

    // Универсальная функция-обертка
    suspend fun <T> safeApiCall(api: suspend () -> Response<T>): NetworkResult<T> {
        // Everything, including invoking api, sits inside try, so a thrown exception becomes an
        // Error result instead of escaping to the caller.
        return try {
            Timber.d("Sending request...")
            val response = api()
            // raw() is the underlying OkHttp response, read only to log the request URL.
            val raw = response.raw()
            Timber.d("API Request: ${raw.request.url}")
            Timber.d("API Response: ${response.code()} - ${response.body()}")
            if (response.isSuccessful) {
                // A successful code with a null body still becomes an Error: a 204 with no content
                // yields Error with code 204.
                response.body()?.let {
                    NetworkResult.Success(it)
                } ?: errorMessage("Body is emptry", response.code())
            } else {
                // Reading errorBody with string() consumes it, so it is read once and kept in a
                // local. For example, a 404 with body {"detail":"x"} gives the message "Api call
                // failed: 404 Not Found: {"detail":"x"}" and code 404.
                val errorBody = response.errorBody()?.string() ?: "no error body"
                errorMessage("${response.code()} ${response.message()}: $errorBody", response.code())
            }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so it keeps propagating; otherwise the catch
            // would turn it into an Error result and the cancelled coroutine would carry on.
            if (e is CancellationException) throw e
            Timber.e(e, "API call failed")
            // This path has no HTTP code, so code stays null. When the exception has no message,
            // toString on null gives the text "null".
            errorMessage(e.message.toString())
        }
    }

    /**
     * A private interface method with a body, shared by the branches of safeApiCall. It prefixes
     * every message with "Api call failed: ", and its type parameter lets one helper build an
     * Error for any result type.
     */
    private fun <T> errorMessage(
        message: String,
        code: Int? = null
    ) = NetworkResult.Error<T>(
        message = "Api call failed: $message",
        code = code
)}
