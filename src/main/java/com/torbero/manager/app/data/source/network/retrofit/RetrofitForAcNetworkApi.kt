/*
 * Declares the Retrofit contract for a warehouse backend that handles logs, boards, prices,
 * reference lists, and sale, receipt and request records. Each suspend method maps to one HTTP
 * route, and Retrofit builds the implementation from the annotations. Every call returns
 * Response<T>, so an HTTP error status comes back as a response with isSuccessful false instead of
 * an exception. Transport failures still throw. Paged reads send skip and limit query values,
 * which default to skip=0 and limit=100. Every path starts with a slash, so Retrofit resolves it
 * against the host root of the base URL and drops any path that URL carries.
 */
package com.torbero.manager.app.data.source.network.retrofit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitForAcNetworkApi {

    // ── Auth ──────────────────────────────────────────────────────────────
    @FormUrlEncoded
    @POST("/api/v1/login/access-token")
    suspend fun login(
        @Field("grant_type") grantType: String = "password",
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("scope") scope: String = "",
        @Field("client_id") clientId: String? = null,
        @Field("client_secret") clientSecret: String? = null
    ): Response<AuthResponse>

    /**
     * This posts to the same route and grant as login. Retrofit leaves out null fields, so
     * clientId and clientSecret are sent only when set. As in login, these fields are not marked
     * encoded, so Retrofit percent-encodes the values here. Login encodes its values the same
     * way.
     */
    @FormUrlEncoded
    @POST("/api/v1/login/access-token")
    suspend fun refresh(
        @Field("grant_type") grantType: String = "password",
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("scope") scope: String = "",
        @Field("client_id") clientId: String? = null,
        @Field("client_secret") clientSecret: String? = null
    ): Response<AuthResponse>

    // ── Logs (склад) ─────────────────────────────────────────────────────

    @GET("/api/v1/warehouse/logs")
    suspend fun getWarehouseLogs(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<WarehouseTimberDto>>

    /**
     * Sends the LogsOperationRequest as the request body, serialized by the configured converter.
     * The reply is parsed as DeleteResponse, the same type that decreaseLogs, the board stock
     * calls and setPrice read.
     */
    @POST("/api/v1/warehouse/logs/increase/")
    suspend fun increaseLogs(
        @Body request: LogsOperationRequest
    ): Response<DeleteResponse>

    /**
     * Uses the same body and reply types as increaseLogs. Only the route differs, so which method
     * is called decides the direction.
     */
    @POST("/api/v1/warehouse/logs/decrease/")
    suspend fun decreaseLogs(
        @Body request: LogsOperationRequest
    ): Response<DeleteResponse>

    /**
     * The trailing slash is part of the route. Retrofit sends the path exactly as written, so
     * removing the slash would request a different URL.
     */
    @POST("/api/v1/logs/")
    suspend fun createLog(
        @Body body: LogPostRequest
    ): Response<LogResponse>

    /**
     * Retrofit puts the id into {id} and percent-encodes it because the Path is not marked
     * encoded. An id such as a/b is sent as a%2Fb and stays one path segment. The same
     * LogPostRequest type is used for both create and update.
     */
    @PUT("/api/v1/logs/{id}")
    suspend fun updateLog(
        @Path("id") id: String,
        @Body body: LogPostRequest
    ): Response<LogResponse>

    /**
     * Log and board deletes read a MessageResponse body, while the sale, receipt and request
     * deletes read DeleteResponse.
     */
    @DELETE("/api/v1/logs/{id}")
    suspend fun deleteLog(
        @Path("id") id: String
    ): Response<MessageResponse>

    // ── Boards (склад) ───────────────────────────────────────────────────

    @GET("/api/v1/warehouse/boards/all")
    suspend fun getWarehouseBoards(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<WarehouseItemDto>>

    /**
     * Board stock changes mirror the log ones: a BoardsOperationRequest body and a DeleteResponse
     * reply.
     */
    @POST("/api/v1/warehouse/boards/increase/")
    suspend fun increaseBoards(
        @Body request: BoardsOperationRequest
    ): Response<DeleteResponse>

    /**
     * This is the decrease route paired with increaseBoards, with the same body and reply types.
     */
    @POST("/api/v1/warehouse/boards/decrease/")
    suspend fun decreaseBoards(
        @Body request: BoardsOperationRequest
    ): Response<DeleteResponse>

    /**
     * The reply is a BoardResponse, the same type updateBoard returns. The trailing slash on the
     * collection route must stay as written.
     */
    @POST("/api/v1/boards/")
    suspend fun createBoard(
        @Body body: BoardPostRequest
    ): Response<BoardResponse>

    @PUT("/api/v1/boards/{id}")
    suspend fun updateBoard(
        @Path("id") id: String,
        @Body body: BoardPostRequest
    ): Response<BoardResponse>

    @DELETE("/api/v1/boards/{id}")
    suspend fun deleteBoard(
        @Path("id") id: String
    ): Response<MessageResponse>

    // ── Прайс ───────────────────────────────────────────────────────────

    @POST("/api/v1/prices/")
    suspend fun setPrice(
        @Body body: PriceRequest
    ): Response<DeleteResponse>

    // ── Reference lists (read) ──────────────────────────────────────────

    @GET("/api/v1/lists/tree_types")
    suspend fun getTreeTypes(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<TreeTypeDto>>

    /**
     * Retrofit appends the paging values as query parameters. A call with no arguments sends
     * ?skip=0&limit=100, and getBoardSorts(skip = 200) sends ?skip=200&limit=100.
     */
    @GET("/api/v1/lists/board_sorts")
    suspend fun getBoardSorts(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<BoardSortDto>>

    @GET("/api/v1/lists/carriers")
    suspend fun getCarriers(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<CarrierDto>>

    @GET("/api/v1/lists/agents")
    suspend fun getAgents(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<AgentDto>>

    @GET("/api/v1/lists/providers")
    suspend fun getProviders(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<ProviderDto>>

    // ── Enterprise (managers) ──────────────────────────────────────────

    @GET("/api/v1/enterprise/stats")
    suspend fun getEnterpriseStats(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("factory_id") sawmillIds: String? = null,
        @Query("master_id") masterIds: String? = null
    ): Response<EnterpriseStatsResponse>

    /**
     * Unlike getEnterpriseStats, whose factory_id and master_id values Retrofit leaves out of the
     * URL when they are null, this read takes only paging values.
     */
    @GET("/api/v1/enterprise/factories")
    suspend fun getFactories(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<Factory>>

    /**
     * Reads pages of the Master type, the same type getCurrentUser and updateMaster return.
     */
    @GET("/api/v1/enterprise/masters")
    suspend fun getMastersAndManegers(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<Master>>

    /**
     * The route takes no parameters, so nothing in this signature selects which user comes back.
     */
    @GET("/api/v1/users/me")
    suspend fun getCurrentUser(): Response<Master>

    /**
     * The reply body is read as a single Boolean rather than an object. On a non-2xx status,
     * body() is null, so check isSuccessful before using the value.
     */
    @GET("/api/v1/users/me/is-manager")
    suspend fun checkIsManager(): Response<Boolean>

    // ── Reference lists (write) ─────────────────────────────────────────

    @PUT("/api/v1/lists/tree_types/{id}")
    suspend fun updateTreeType(
        @Path("id") id: String,
        @Body request: TreeTypeUpdateRequest
    ): Response<TreeTypeDto>

    @PUT("/api/v1/lists/board_sorts/{id}")
    suspend fun updateBoardSort(
        @Path("id") id: String,
        @Body request: BoardSortUpdateRequest
    ): Response<BoardSortDto>

    @PUT("/api/v1/lists/carriers/{id}")
    suspend fun updateCarrier(
        @Path("id") id: String,
        @Body request: CarrierUpdateRequest
    ): Response<CarrierDto>

    /**
     * The Kotlin parameter is named id, but the placeholder is {factory_id}. The Path annotation's
     * name, not the parameter name, has to match the placeholder. This update goes under lists,
     * while the factory read is under enterprise.
     */
    @PUT("/api/v1/lists/factories/{factory_id}")
    suspend fun updateFactory(
        @Path("factory_id") id: String,
        @Body request: FactoryUpdateRequest
    ): Response<Factory>

    @PUT("/api/v1/lists/agents/{id}")
    suspend fun updateAgent(
        @Path("id") id: String,
        @Body request: AgentUpdateRequest
    ): Response<AgentDto>

    @PUT("/api/v1/lists/providers/{id}")
    suspend fun updateProvider(
        @Path("id") id: String,
        @Body request: ProviderUpdateRequest
    ): Response<ProviderDto>

    /**
     * Puts the id into {user_id} on the by_manager route and reads the updated user back as
     * Master.
     */
    @PUT("/api/v1/lists/users/{user_id}/by_manager")
    suspend fun updateMaster(
        @Path("user_id") id: String,
        @Body request: MasterUpdateRequest
    ): Response<Master>

    // ── Reference lists (bulk) ──────────────────────────────────────────

    @POST("/api/v1/lists/tree_types/bulk")
    suspend fun bulkCreateTreeTypes(
        @Body request: TreeTypesBulkRequest
    ): Response<List<TreeTypeDto>>

    /**
     * Bulk creates send one wrapper request and reply with a plain List, not the ApiListResponse
     * page type the paged reads use.
     */
    @POST("/api/v1/lists/board_sorts/bulk")
    suspend fun bulkCreateBoardSorts(
        @Body request: BoardSortsBulkRequest
    ): Response<List<BoardSortDto>>

    @POST("/api/v1/lists/carriers/bulk")
    suspend fun bulkCreateCarriers(
        @Body request: CarriersBulkRequest
    ): Response<List<CarrierDto>>

    @POST("/api/v1/lists/agents/bulk")
    suspend fun bulkCreateAgents(
        @Body request: AgentsBulkRequest
    ): Response<List<AgentDto>>

    @POST("/api/v1/lists/providers/bulk")
    suspend fun bulkCreateProviders(
        @Body request: ProvidersBulkRequest
    ): Response<List<ProviderDto>>

    // ── Sales (operations) ───────────────────────────────────────────

    @GET("/api/v2/sales/")
    suspend fun getAllSales(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<SaleDto>>

    /**
     * Sales, receipts and requests all follow the same v2 pattern: a paged list, a get by id, a
     * create with a Post DTO, an update with a separate Put DTO, and a delete that returns
     * DeleteResponse.
     */
    @GET("/api/v2/sales/{id}")
    suspend fun getSaleById(
        @Path("id") id: String
    ): Response<SaleDto>

    /**
     * A POST to the collection route, with its trailing slash, creates a sale. The reply is read
     * as SaleDto.
     */
    @POST("/api/v2/sales/")
    suspend fun postSale(
        @Body body: SalePostDto
    ): Response<SaleDto>

    @PUT("/api/v2/sales/{id}")
    suspend fun putSale(
        @Path("id") id: String,
        @Body body: SalePutDto
    ): Response<SaleDto>

    @DELETE("/api/v2/sales/{id}")
    suspend fun deleteSale(
        @Path("id") id: String
    ): Response<DeleteResponse>

    // ── Receipts (operations) ─────────────────────────────────────────

    @GET("/api/v2/receipts/")
    suspend fun getAllReceipts(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<ReceiptDto>>

    @GET("/api/v2/receipts/{id}")
    suspend fun getReceiptById(
        @Path("id") id: String
    ): Response<ReceiptDto>

    @POST("/api/v2/receipts/")
    suspend fun postReceipt(
        @Body body: ReceiptPostDto
    ): Response<ReceiptDto>

    @PUT("/api/v2/receipts/{id}")
    suspend fun putReceipt(
        @Path("id") id: String,
        @Body body: ReceiptPutDto
    ): Response<ReceiptDto>

    @DELETE("/api/v2/receipts/{id}")
    suspend fun deleteReceipt(
        @Path("id") id: String
    ): Response<DeleteResponse>

    // ── Requests (operations) ────────────────────────────────────────

    @GET("/api/v2/requests/")
    suspend fun getAllRequests(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): Response<ApiListResponse<RequestDto>>

    @GET("/api/v2/requests/{id}")
    suspend fun getRequestById(
        @Path("id") id: String
    ): Response<RequestDto>

    @POST("/api/v2/requests/")
    suspend fun postRequest(
        @Body body: RequestPostDto
    ): Response<RequestDto>

    @PUT("/api/v2/requests/{id}")
    suspend fun putRequest(
        @Path("id") id: String,
        @Body body: RequestPutDto
    ): Response<RequestDto>

    @DELETE("/api/v2/requests/{id}")
    suspend fun deleteRequest(
        @Path("id") id: String
    ): Response<DeleteResponse>
}
