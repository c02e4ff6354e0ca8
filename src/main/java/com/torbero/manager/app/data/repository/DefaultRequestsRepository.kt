/*
 * Keeps lumber requests in a local Room database and keeps them in step with a remote server.
 * Local edits never call the network straight away: they mark each row PENDING_CREATE,
 * PENDING_UPDATE or PENDING_DELETE. A sync first pushes those rows through POST, PUT and DELETE
 * calls, then pulls every server page, inserting new requests and overwriting ones whose server
 * version is higher. Each server reply also rewrites the request's board rows and the agent,
 * recipient, variety and breed names it refers to. An atomic flag and a mutex, both held by the
 * singleton, keep sync runs from overlapping.
 */
package com.torbero.manager.app.data.repository

import android.util.Log
import androidx.room.withTransaction
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.localToExternalRequestList
import com.torbero.manager.app.data.source.local.AgentDao
import com.torbero.manager.app.data.source.local.BreedsDao
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.RequestDao
import com.torbero.manager.app.data.source.local.RequestLumberDao
import com.torbero.manager.app.data.source.local.VarietiesDao
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.local.entities.LocalRequest
import com.torbero.manager.app.data.source.local.entities.LocalRequestLumber
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.BoardPostDto
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.RequestDto
import com.torbero.manager.app.data.source.network.retrofit.RequestPostDto
import com.torbero.manager.app.data.source.network.retrofit.RequestPutDto
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.IoDispatcher
import com.draromex.manager.app.util.NetworkResult
import com.draromex.manager.app.util.toLocalDate
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The reads and writes below go through these DAOs, which share one database, so
 * db.withTransaction can group writes across the request, board and reference tables; sync work is
 * launched in the injected application scope rather than the caller's.
 */
@Singleton
class DefaultRequestsRepository @Inject constructor(
    private val db: ForAcDatabase,
    private val requestLumberDao: RequestLumberDao,
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: RequestDao,
    private val prefs: AuthPreferences,
    private val agentDao: AgentDao,
    private val breedDao: BreedsDao,
    private val masterDao: MasterDao,
    private val varietyDao: VarietiesDao,
    @IoDispatcher val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : RequestRepository {

    /**
     * Held around the push and pull steps so two sync coroutines never touch the pending rows or
     * the server pages at once.
     */
    private val syncMutex = Mutex()
    /**
     * Set while a sync coroutine launched by startSync or onlySendData is pending or running; both
     * entry points test it, so at most one of their coroutines exists at a time.
     */
    private var isSyncing = AtomicBoolean(false)

    /**
     * ПОЛНАЯ СИНХРОНИЗАЦИЯ.
     * 1. Отправляет грязные данные (Push).
     * 2. Скачивает актуальные данные (Pull).
     */
    override fun startSync() {
        // Only the caller that flips false to true launches work; a call made while a sync is in
        // flight returns at once and is dropped, not queued, so changes saved during a run wait
        // for the next trigger.
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    // Push runs before pull, so server versions raised by this device's own
                    // updates come back already marked SYNCED and are not treated as foreign
                    // edits; a tmp_ row posted here also gets its server id before the pull's
                    // deletion pass.
                    syncMutex.withLock {
                        syncDirtyRequests() // 1. PUSH
                        syncFromServer()    // 2. PULL
                    }
                } catch (e: Exception) {
                    // Any exception from push or pull, such as a missing username in
                    // insertRemoteRequest, ends the run here and is only logged; rows not yet
                    // processed keep their pending status for the next sync.
                    Log.e("RequestsRepository", "Sync failed", e)
                } finally {
                    // Reset in finally so one failed run does not block every later sync.
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * ЧАСТИЧНАЯ СИНХРОНИЗАЦИЯ.
     * Отправляет грязные данные.
     */
    override fun onlySendData() {
        // Shares the flag with startSync, so if a full sync is running this push-only request is
        // skipped; the running sync has usually already read its pending lists.
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        syncDirtyRequests()
                    }
                } catch (e: Exception) {
                    Log.e("RequestsRepository", "Sync failed", e)
                } finally {
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Each status is read once up front, so rows marked pending while the push runs are left for
     * the next sync.
     */
    override suspend fun syncDirtyRequests() = withContext(dispatcher) {
        val createReqRequests = localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE)
            .map { it.toExternal() }
        val updateReqRequests = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE)
            .map { it.toExternal() }
        val deleteReqRequests = localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE)
            .map { it.toExternal() }

        // listOf evaluates all three calls before all() checks them, so creates, updates and
        // deletes are all tried even after one fails; the result is true only when every row in
        // every group succeeded.
        listOf(
            syncCreateRequests(createReqRequests),
            syncUpdateRequests(updateReqRequests),
            syncDeleteRequests(deleteReqRequests)
        ).all { it }
    }

    /**
     * The board list comes from the lumber rows stored under this request id and is empty when
     * there are none. varietyId is sent as treeTypeId and breedId as sortId.
     */
    suspend fun requestToPostDto(localRequest: Request): RequestPostDto {
        // Boards are read by the request's current id, which for an unsent request is its tmp_ id.
        val requestLumbers = requestLumberDao.getByRequestId(localRequest.id)
        val boards = requestLumbers.map { localReqLumber ->
            BoardPostDto(
                height = localReqLumber.height,
                width = localReqLumber.width,
                length = localReqLumber.length,
                treeTypeId = localReqLumber.varietyId,
                sortId = localReqLumber.breedId,
                quantity = localReqLumber.number,
                pricePerUnit = localReqLumber.pricePerUnit
            )
        }
        // LocalDate.toString gives ISO form, e.g. 2024-03-05, for both date fields; the local
        // receiptId field is sent as recipientId.
        return RequestPostDto(
            agentId = localRequest.agentId,
            date = localRequest.date.toString(),
            contentPrice = localRequest.contentPrice,
            contentVolume = localRequest.contentVolume,
            dateOfShipment = localRequest.dateOfShipment.toString(),
            notes = localRequest.notes,
            version = localRequest.version,
            existsESD = localRequest.existsESD,
            recipientId = localRequest.receiptId,
            boards = boards
        )
    }

    /**
     * Same mapping as requestToPostDto.
     */
    suspend fun requestToPutDto(localRequest: Request): RequestPutDto {
        // Builds the same board list as requestToPostDto; only the wrapping DTO type differs.
        val requestLumbers = requestLumberDao.getByRequestId(localRequest.id)
        val boards = requestLumbers.map { localReqLumber ->
            BoardPostDto(
                height = localReqLumber.height,
                width = localReqLumber.width,
                length = localReqLumber.length,
                treeTypeId = localReqLumber.varietyId,
                sortId = localReqLumber.breedId,
                quantity = localReqLumber.number,
                pricePerUnit = localReqLumber.pricePerUnit
            )
        }
        return RequestPutDto(
            agentId = localRequest.agentId,
            date = localRequest.date.toString(),
            contentPrice = localRequest.contentPrice,
            contentVolume = localRequest.contentVolume,
            dateOfShipment = localRequest.dateOfShipment.toString(),
            notes = localRequest.notes,
            version = localRequest.version,
            existsESD = localRequest.existsESD,
            recipientId = localRequest.receiptId,
            boards = boards
        )
    }

    /**
     * Sync DELETE requests.
     * Success: 200 or 404 -> Hard Delete locally
     * Fail: Else -> log and report failure, continue with the rest
     */
    private suspend fun syncDeleteRequests(requests: List<Request>): Boolean {
        // Stays true unless a row fails; one failure does not stop the loop over the remaining
        // rows.
        var isSuccess = true
        requests.forEach { localRequest ->
            val id = localRequest.id
            // The id sent is the local id, which for rows past PENDING_CREATE is the server id.
            when (val result = networkDataSource.deleteRequest(id)) {
                is NetworkResult.Success -> {
                    // Board rows and the request go together so no boards are left pointing at a
                    // deleted request.
                    db.withTransaction {
                        requestLumberDao.deleteByRequestId(id)
                        localDataSource.deleteById(id)
                    }
                }

                is NetworkResult.Error -> {
                    // A 404 is treated like success: the server no longer has the request, so the
                    // local copy is removed as well.
                    if (result.code == 404) {
                        db.withTransaction {
                            requestLumberDao.deleteByRequestId(id)
                            localDataSource.deleteById(id)
                        }
                    } else {
                        // The row keeps PENDING_DELETE, so it stays hidden from the read methods
                        // and is retried on the next push.
                        Timber.e("Delete failed for $id: ${result.message}")
                        isSuccess = false
                    }
                }

                else -> {
                    Timber.e("Delete failed for $id: Network error")
                    isSuccess = false
                }
            }
        }
        return isSuccess
    }

    /**
     * Sync CREATE requests.
     * Success: 200 -> Atomic swap localLumber temp_UUID -> remote UUID, dirty -> synced.
     * Fail: Else -> log and report failure, continue with the rest
     */
    private suspend fun syncCreateRequests(requests: List<Request>): Boolean {
        // Rows that fail keep PENDING_CREATE and their tmp_ id and are posted again on the next
        // push.
        var isSuccess = true
        requests.forEach { localRequest ->

            val requestPostDto = requestToPostDto(localRequest)

            // Each request is posted with the boards stored under its tmp_ id.
            when (val result = networkDataSource.postRequest(requestPostDto)) {
                is NetworkResult.Success -> {
                    // A Success with a null body changes nothing locally, so the row stays
                    // PENDING_CREATE, and it still counts as success.
                    result.data?.let { processCreateResponse(localRequest, it) }
                }

                else -> {
                    Timber.e("Update failed for ${localRequest.id}")
                    isSuccess = false
                }
            }
        }
        return isSuccess
    }

    /**
     * Sync UPDATE requests.
     * Success: 200 -> Update localLumber dirty -> synced.
     * Fail: Else -> log and report failure, continue with the rest
     */
    private suspend fun syncUpdateRequests(requests: List<Request>): Boolean {
        // Rows that fail keep PENDING_UPDATE and are sent again on the next push.
        var isSuccess = true
        requests.forEach { localRequest ->

            val requestPutDto = requestToPutDto(localRequest)

            // The request is addressed by its local id, which at this status already holds the
            // server id.
            when (val result = networkDataSource.putRequest(localRequest.id, requestPutDto)) {
                is NetworkResult.Success -> {
                    // As with creates, a Success with no body leaves the row pending and still
                    // counts as success.
                    result.data?.let { processUpdateResponse(localRequest, it) }
                }

                else -> {
                    Timber.e("Update failed for ${localRequest.id}")
                    isSuccess = false
                }
            }
        }
        return isSuccess
    }

    override suspend fun getRequests(forceUpdate: Boolean): List<Request> {
        if (forceUpdate) {
            // refresh only launches the sync in the application scope and does not wait, so the
            // list below reflects the local table at this moment, not the server.
            refresh()
        }

        return withContext(dispatcher) {
            // Rows marked PENDING_DELETE are passed as the status to leave out, so
            // deleted-but-unsent requests vanish from the UI at once.
            localDataSource.getAll(SyncStatus.PENDING_DELETE).localToExternalRequestList()
        }
    }

    override suspend fun getRequestsByLocalDate(
        date: LocalDate,
        forceUpdate: Boolean
    ): List<Request> {
        if (forceUpdate) {
            refresh()
        }

        return withContext(dispatcher) {
            // Same read as getRequests, limited to one date.
            localDataSource.getAllByLocalDate(date, SyncStatus.PENDING_DELETE)
                .localToExternalRequestList()
        }
    }

    override fun getRequestsStream(): Flow<List<Request>> {
        // Re-emits whenever the table changes, so results of a sync reach collectors without
        // another call.
        return localDataSource.observeAll(SyncStatus.PENDING_DELETE)
            .map { it.localToExternalRequestList() }
    }

    override fun getRequestsStreamByLocalDate(date: LocalDate): Flow<List<Request>> {
        // Date-filtered form of the stream above, also leaving out PENDING_DELETE rows.
        return localDataSource.observeAllByLocalDate(date, SyncStatus.PENDING_DELETE)
            .map { it.localToExternalRequestList() }
    }

    override suspend fun refreshRequest() {
        refresh()
    }

    override suspend fun createRequest(
        userId: String,
        agentId: String,
        date: LocalDate,
        notes: String,
        contentPrice: Float?,
        contentVolume: Float,
        dateOfShipment: LocalDate,
        version: Int,
        existsESD: Boolean,
        recipientId: String?
    ): String {
        // The tmp_ prefix marks an id the server has never seen; processCreateResponse later swaps
        // it for the server id, so callers must not keep this id past a sync.
        val requestId = "tmp_" + UUID.randomUUID()
        val request = Request(
            id = requestId,
            receiptId = recipientId,
            existsESD = existsESD,
            userId = userId,
            agentId = agentId,
            date = date,
            dateOfShipment = dateOfShipment,
            notes = notes,
            contentPrice = contentPrice,
            contentVolume = contentVolume,
            syncStatus = SyncStatus.PENDING_CREATE,
            version = version
        )

        // Only saved locally as PENDING_CREATE; nothing reaches the server until a sync runs.
        localDataSource.upsert(request.toLocal())
        return requestId
    }

    override suspend fun updateRequest(
        requestId: String,
        userId: String,
        agentId: String,
        date: LocalDate,
        notes: String,
        contentPrice: Float?,
        contentVolume: Float,
        dateOfShipment: LocalDate,
        existsESD: Boolean,
        recipientId: String?,
        version: Int
    ) {
        // getRequest is called without forceUpdate, so this lookup reads only the local row.
        val existingRequest = getRequest(requestId) ?: throw Exception("Lumber (id $requestId) not found")
        // A SYNCED row becomes PENDING_UPDATE, while PENDING_CREATE is kept so a request not yet
        // on the server is still posted, not put; e.g. editing a fresh tmp_ row leaves it
        // PENDING_CREATE.
        val request = existingRequest.copy(
            id = requestId,
            receiptId = recipientId,
            existsESD = existsESD,
            userId = userId,
            agentId = agentId,
            date = date,
            dateOfShipment = dateOfShipment,
            notes = notes,
            contentPrice = contentPrice,
            contentVolume = contentVolume,
            syncStatus = if (existingRequest.syncStatus == SyncStatus.SYNCED)
                SyncStatus.PENDING_UPDATE
            else existingRequest.syncStatus,
            version = version
        )

        localDataSource.upsert(request.toLocal())
    }

    override fun getRequestStream(requestId: String): Flow<Request?> {
        return localDataSource.observeById(requestId).map { it?.toExternal() }
    }

    override suspend fun getRequest(requestId: String, forceUpdate: Boolean): Request? {
        if (forceUpdate) {
            refresh()
        }
        return localDataSource.getById(requestId)?.toExternal()
    }

    override suspend fun updateRequestContentPriceVolume(
        requestId: String,
        contentPrice: Float?,
        contentVolume: Float
    ) {
        // Same local-only lookup as updateRequest.
        val existingRequest = getRequest(requestId) ?: throw Exception("Lumber (id $requestId) not found")
        // copy carries syncStatus and version over unchanged, so only the two content fields
        // differ in the saved row.
        val request = existingRequest.copy(
            contentPrice = contentPrice,
            contentVolume = contentVolume
        )

        localDataSource.upsert(request.toLocal())
    }

    override suspend fun deleteRequest(requestId: String) {
        val request = getRequest(requestId)
        if (request == null) {
            Timber.w("Request (id $requestId) not found — ignoring delete")
            return
        }

        // A request that never reached the server has nothing to delete remotely, so its row is
        // removed locally at once.
        if (request.syncStatus == SyncStatus.PENDING_CREATE) {
            localDataSource.deleteById(requestId)
        } else {
            val toDelete = request.copy(
                id = requestId,
                syncStatus = SyncStatus.PENDING_DELETE
            )
            // The row is kept as a tombstone so the push can send DELETE; syncDeleteRequests
            // removes it after success or 404.
            localDataSource.upsert(toDelete.toLocal())
            // The push is launched and not awaited; if a sync is already running this trigger is
            // dropped and the tombstone waits for the next one.
            onlySendData() // Отправка данных из локальной БД в удаленную
        }
    }

    override suspend fun refresh() {
        // Fire-and-forget: returns before the push and pull finish.
        startSync()
    }

    /**
     * Request is created.
     * Локальная запись с временным ID заменяется записью с ID, полученным с сервера.
     *
     * @param currentLocalRequest Локальная запись отчета, отправленная на сервер.
     * @param remoteRequest Полученный с сервера ответ на запрос.
     */
    private suspend fun processCreateResponse(
        currentLocalRequest: Request,
        remoteRequest: RequestDto
    ) {
        // Reference data, the id swap and the board rewrite commit together, so a failure leaves
        // the tmp_ row and its boards as they were.
        db.withTransaction {

            // Agent, recipient, variety and breed names from the reply are stored before the
            // request rows.
            saveReferenceData(remoteRequest)

            // 2. маппинг и сохранение готового фасада Request
            val newRequest = currentLocalRequest.copy(
                id = remoteRequest.id,
                receiptId = remoteRequest.recipient?.id,
                existsESD = remoteRequest.existsESD,
                agentId = remoteRequest.agent.id,
                date = remoteRequest.date.toLocalDate()
                    ?: currentLocalRequest.date,
                dateOfShipment = remoteRequest.dateOfShipment.toLocalDate()
                    ?: currentLocalRequest.dateOfShipment,
                notes = remoteRequest.notes,
                contentPrice = remoteRequest.contentPrice,
                contentVolume = remoteRequest.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteRequest.version
            )

            // Delete then insert is needed because the primary key changes, e.g. tmp_1a2b becomes
            // the server id; an upsert alone would leave the tmp_ row behind.
            localDataSource.deleteById(currentLocalRequest.id)
            localDataSource.upsert(newRequest.toLocal())

            // Удаляем старые доски и добавляем актуальные
            requestLumberDao.deleteByRequestId(currentLocalRequest.id)

            // New board rows are keyed by the server's board ids and attached to the server
            // request id.
            val newLocalRequestLumbers = remoteRequest.boards.map { dto ->
                LocalRequestLumber(
                    id = dto.id,
                    requestId = remoteRequest.id,
                    varietyId = dto.board.treeType.id,
                    breedId = dto.board.boardSort.id,
                    height = dto.board.height,
                    width = dto.board.width,
                    length = dto.board.length,
                    number = dto.quantity,
                    pricePerUnit = dto.pricePerUnit,
                    syncStatus = SyncStatus.SYNCED
                )
            }
            // Boards under the tmp_ id were deleted above, so only the server's board list
            // remains.
            requestLumberDao.upsertAll(newLocalRequestLumbers)
        }
    }

    /**
     * Request is updated.
     * @param currentLocalRequest Локальная запись отчета, отправленная на сервер.
     * @param remoteRequest Полученный с сервера ответ на запрос.
     */
    private suspend fun processUpdateResponse(
        currentLocalRequest: Request,
        remoteRequest: RequestDto
    ) {
        // Runs both for PUT replies and for newer versions found by the pull in
        // processRemoteRequest.
        db.withTransaction {

            // Reference names are saved even when the check below skips the request update, since
            // the early return still commits the transaction.
            saveReferenceData(remoteRequest)

            // A row changed locally since the snapshot keeps its newer values and pending status.
            val current = localDataSource.getById(currentLocalRequest.id)?.toExternal()
            // Request compares field by field with ==, so any difference, even one only in
            // syncStatus, keeps the local row; a missing row (null) goes on and is re-inserted.
            if (current != null && current != currentLocalRequest) return@withTransaction

            // Unlike the create path the id is kept, so the request and its board rows keep the
            // same key.
            val newRequest = currentLocalRequest.copy(
                receiptId = remoteRequest.recipient?.id,
                existsESD = remoteRequest.existsESD,
                agentId = remoteRequest.agent.id,
                date = remoteRequest.date.toLocalDate()
                    ?: currentLocalRequest.date,
                dateOfShipment = remoteRequest.dateOfShipment.toLocalDate()
                    ?: currentLocalRequest.dateOfShipment,
                notes = remoteRequest.notes,
                contentPrice = remoteRequest.contentPrice,
                contentVolume = remoteRequest.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteRequest.version
            )

            // Delete plus upsert rewrites the row whole under the same id.
            localDataSource.deleteById(currentLocalRequest.id)
            localDataSource.upsert(newRequest.toLocal())

            // Удаляем старые доски и добавляем актуальные
            requestLumberDao.deleteByRequestId(currentLocalRequest.id)

            // The full server board list replaces whatever boards the row had before.
            val newLocalRequestLumbers = remoteRequest.boards.map { dto ->
                LocalRequestLumber(
                    id = dto.id,
                    requestId = remoteRequest.id,
                    varietyId = dto.board.treeType.id,
                    breedId = dto.board.boardSort.id,
                    height = dto.board.height,
                    width = dto.board.width,
                    length = dto.board.length,
                    number = dto.quantity,
                    pricePerUnit = dto.pricePerUnit,
                    syncStatus = SyncStatus.SYNCED
                )
            }
            requestLumberDao.upsertAll(newLocalRequestLumbers)
        }
    }

    /**
     * Выполняет пакетное сохранение (upsert) всех справочников.
     */
    private suspend fun saveReferenceData(requestDto: RequestDto) {
        // Получателей (может быть null, поэтому проверяем)
        requestDto.recipient?.let { recipient ->
            masterDao.upsertAll(listOf(
                MasterDbEntity(id = recipient.id, masterName = recipient.fullName)
            ))
        }

        // Агенты
        val agent = requestDto.agent
        // The agent is always present in the reply and is upserted every time.
        agentDao.upsertAll(listOf(
            AgentDbEntity(id = agent.id, agentName = agent.agentName)
        ))

        // Разновидности (Varieties)
        val treeTypes = requestDto.boards.map { it.board.treeType }.distinctBy { it.id }
        // distinctBy keeps one entry per id, e.g. three boards of the same tree type give one
        // variety row.
        varietyDao.upsertAll(treeTypes.map {
            VarietiesDbEntity(id = it.id, varietyName = it.treeName)
        })

        // Сорта (Breeds)
        val boardSorts = requestDto.boards.map { it.board.boardSort }.distinctBy { it.id }
        // Same de-duplication for board sorts, which are stored as breeds.
        breedDao.upsertAll(boardSorts.map {
            BreedsDbEntity(id = it.id, breedName = it.sortName)
        })
    }

    /**
     * Скачивает ПОЛНЫЙ список отчетов с сервера и обновляет локальную БД.
     *
     * Force Sync Strategy (Full Sync):
     * 1. Идем по всем страницам (размер пакета фиксирован).
     * 2. Вызываем [processRemoteRequest] для синхронизации отдельных заявок.
     * 3. Собираем все уникальные ID, пришедшие с сервера.
     * 4. Если ключи (ID) не совпадают, удаляем лишние отчеты.
     */
    override suspend fun syncFromServer() {
        // Page size; the server's count field decides when paging stops.
        val serverLimit = 100
        // Collects every id seen across all pages for the final deletion pass.
        val allServerRequestIds = mutableSetOf<String>()
        var currentOffset = 0
        var hasMoreData = true

        while (hasMoreData) {
            // Pages are requested by skip and limit, e.g. skip 0, 100, 200 for limit 100.
            val networkData = networkDataSource.getAllRequests(
                skip = currentOffset,
                limit = serverLimit
            )

            if (networkData is NetworkResult.Success) {

                val remoteRequests = networkData.data?.data
                if (remoteRequests != null) {
                    // Each request is written before the next page is fetched.
                    remoteRequests.forEach { remoteRequest ->

                        processRemoteRequest(remoteRequest)
                        allServerRequestIds.add(remoteRequest.id)
                    }

                    hasMoreData = remoteRequests.isNotEmpty()
                    // The offset moves by the full page size whatever the page held, e.g. 0 to 100
                    // after one page.
                    currentOffset += serverLimit
                }

                // Проверка на последнюю страницу
                hasMoreData = networkData.data?.count!! > currentOffset

                // синхронизировать удаления после получения последней страницы
                if (!hasMoreData) {
                    // Runs only after the last page, e.g. with count 250 pages start at 0, 100 and
                    // 200, and after the third the offset 300 is no longer below 250.
                    deleteLocalRequestsNotOnServer(allServerRequestIds)
                }
            } else {
                // A failed page ends the loop before the deletion pass, so a network error never
                // deletes local rows.
                hasMoreData = false
            }
        }
    }

    /**
     * Удаляет ТОЛЬКО те локальные отчеты, которые:
     * 1. Есть в БД телефона.
     * 2. Отсутствуют в списке ID отчетов, пришедших с сервера.
     * 3. Не имеют статуса PENDING_CREATE (ещё не отправленные на сервер не трогаем).
     *
     * @param serverIds Список ID, которые на сервере существуют прямо сейчас.
     */
    private suspend fun deleteLocalRequestsNotOnServer(serverIds: Set<String>) {

        // Every row not in PENDING_CREATE is a candidate, including PENDING_UPDATE and
        // PENDING_DELETE rows, since those ids should already exist on the server.
        val idsToDeleteLocal = localDataSource.getIdsBySyncStatusNo(SyncStatus.PENDING_CREATE)
            .filter { id -> !serverIds.contains(id) }


        // With no ids to drop, no transaction is opened.
        if (idsToDeleteLocal.isNotEmpty()) {

            // Boards go before their requests so none are left pointing at a deleted request.
            db.withTransaction {
                requestLumberDao.deleteByRequestIds(idsToDeleteLocal)
                localDataSource.deleteByIds(idsToDeleteLocal)
            }

        }
    }

    /**
     * Обработка одной заявки, пришедшей с сервера в рамках синхронизации. Если заявки не
     * существует в локальной БД, записываем в БД.
     * Если заявка существует - требуется проверка свойства version. Если версия, присланная
     * с сервера выше локальной, перезаписываем поля данными с сервера.
     *
     * @param remote Пришедший дто-объект отчета с сервера
     */
    private suspend fun processRemoteRequest(remote: RequestDto) {

        // Looked up by the server id, which local rows carry once they have been created.
        val local = localDataSource.getById(remote.id)

        // A missing row is inserted; an existing row is only overwritten when the server version
        // is strictly higher, e.g. remote 4 over local 3, while equal or lower versions are left
        // alone.
        if (local == null) {
            // insert в БД
            insertRemoteRequest(remote)
        } else if (remote.version > local.version) {
            //  и local syncStatus возможно нужно проверить,
            //  но если версия изменилась пока пользователь работал с локальной версией - у нас
            //  будут проблемы
            // обновляем все поля данными из remote
            processUpdateResponse(local.toExternal(), remote)
        }

    }

    /**
     * Вставка присланной с сервера дто-заявки в локальную БД.
     *
     * @param remote dto-объект с доступом из сети.
     */
    private suspend fun insertRemoteRequest(remote: RequestDto) {
        // A null username throws and ends the whole pull; the exception reaches startSync's catch.
        val userId = prefs.username ?: throw Exception("have not userName in prefs in insertRemoteRequest")

        // Reference names are written outside the transaction below, so they stay even if the
        // request insert fails.
        saveReferenceData(remote)

        // Dates here are parsed with LocalDate.parse, which throws on text it cannot read instead
        // of falling back.
        val requestNew = LocalRequest(
            id = remote.id,
            userId = userId,
            receiptId = remote.recipient?.id,
            existsESD = remote.existsESD,
            agentId = remote.agent.id,
            date = LocalDate.parse(remote.date),
            contentPrice = remote.contentPrice,
            contentVolume = remote.contentVolume,
            dateOfShipment = LocalDate.parse(remote.dateOfShipment),
            notes = remote.notes,
            syncStatus = SyncStatus.SYNCED,
            version = remote.version
        )


        // Boards are built before the transaction, so the transaction holds only the two writes.
        val requestLumbersNew = remote.boards.map { dto ->
            LocalRequestLumber(
                id = dto.id,
                requestId = remote.id,
                varietyId = dto.board.treeType.id,
                breedId = dto.board.boardSort.id,
                height = dto.board.height,
                width = dto.board.width,
                length = dto.board.length,
                number = dto.quantity,
                pricePerUnit = dto.pricePerUnit,
                syncStatus = SyncStatus.SYNCED
            )
        }


        // The request and its boards are written together, so a new request never appears without
        // its boards.
        db.withTransaction {
            localDataSource.upsert(requestNew)
            requestLumberDao.upsertAll(requestLumbersNew)
        }
    }
}
