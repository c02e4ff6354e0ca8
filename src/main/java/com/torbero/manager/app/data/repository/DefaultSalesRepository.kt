/*
 * Keeps sales and their lumber rows in a local Room database and reconciles them with a remote
 * sales API. Local edits only mark rows with a SyncStatus. startSync or onlySendData later push
 * the create, update and delete queues in that order, and startSync then pages through the server
 * list: it inserts unknown sales, overwrites older synced ones and removes local rows the server
 * no longer lists. Each server reply also upserts the owner, agent, tree types and board sorts it
 * mentions. An AtomicBoolean and a Mutex keep sync jobs from overlapping, and multi-table writes
 * go through db.withTransaction.
 */
package com.torbero.manager.app.data.repository

import android.util.Log
import androidx.room.withTransaction
import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.localToExternalSaleList
import com.torbero.manager.app.data.source.local.AgentDao
import com.torbero.manager.app.data.source.local.BreedsDao
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.SaleDao
import com.torbero.manager.app.data.source.local.SaleLumberDao
import com.torbero.manager.app.data.source.local.VarietiesDao
import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.source.local.entities.LocalSaleLumber
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.BoardPostDto
import com.torbero.manager.app.data.source.network.retrofit.SaleDto
import com.torbero.manager.app.data.source.network.retrofit.SalePostDto
import com.torbero.manager.app.data.source.network.retrofit.SalePutDto
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.draromex.manager.app.util.NetworkResult
import com.draromex.manager.app.util.toLocalDate
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A singleton, so the sync flag and mutex below are shared by every caller that injects the
 * repository.
 */
@Singleton
class DefaultSalesRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: SaleDao,
    private val saleLumberDao: SaleLumberDao,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
    private val agentDao: AgentDao,
    private val breedDao: BreedsDao,
    private val masterDao: MasterDao,
    private val varietyDao: VarietiesDao,
    @DefaultDispatcher internal val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : SaleRepository {

    /**
     * Held for the whole push and pull so that two sync passes never change the local tables at
     * the same time.
     */
    private val syncMutex = Mutex()
    /**
     * Set by compareAndSet before a job launches and cleared in finally. While it is true, further
     * startSync or onlySendData calls return at once and are not queued.
     */
    private val isSyncing = AtomicBoolean(false)

    /**
     * The work runs in the application scope, so it outlives the caller. The caller gets no
     * result, and failures are only logged.
     */
    override fun startSync() {
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        // Local changes are pushed before the pull, so the server list already
                        // holds the sales just posted and the cleanup after paging keeps them.
                        syncDirtySales()
                        syncFromServer()
                    }
                } catch (e: Exception) {
                    Log.e("SalesRepository", "Sync failed", e)
                } finally {
                    // Cleared even after an exception, so one failed sync does not block every
                    // later one.
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * A push-only variant, used by deleteSale. It shares the same flag, so it is skipped while
     * another job runs, and the rows stay queued for the next push.
     */
    override fun onlySendData() {
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        syncDirtySales()
                    }
                } catch (e: Exception) {
                    Log.e("SalesRepository", "Sync failed", e)
                } finally {
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Сначала создать, потом перезаписать, потом удалить
     */
    override suspend fun syncDirtySales(): Boolean = withContext(dispatcher) {
        // All three queues are read up front, so rows edited after this point are handled in a
        // later pass.
        val create = localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE).map { it.toExternal() }
        val update = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE).map { it.toExternal() }
        val delete = localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE).map { it.toExternal() }

        // listOf evaluates its arguments in order, so creates finish before updates and deletes.
        // All three queues are attempted even if an earlier one reports failure.
        val results = listOf(
            syncCreateSales(create),
            syncUpdateSales(update),
            syncDeleteSales(delete)
        )
        // True only when no request in any of the three queues failed.
        results.all { it }
    }

    /**
     * Builds the POST body from the sale plus its lumber rows read by sale id. Local varietyId
     * becomes treeTypeId, breedId becomes sortId and number becomes quantity, so a sale with two
     * lumber rows sends two boards.
     */
    suspend fun saleToPostDto(localSale: Sale): SalePostDto {
        val boards = saleLumberDao.getBySaleId(localSale.id).map {
            BoardPostDto(
                length = it.length,
                width = it.width,
                height = it.height,
                treeTypeId = it.varietyId,
                sortId = it.breedId,
                quantity = it.number,
                pricePerUnit = it.pricePerUnit
            )
        }
        return SalePostDto(
            agentId = localSale.agentId,
            date = localSale.date.toString(),
            contentPrice = localSale.contentPrice,
            contentVolume = localSale.contentVolume,
            carNumber = localSale.carNumber.toString(),
            notes = localSale.notes,
            version = localSale.version,
            existsESD = localSale.existsESD,
            boards = boards,
        )
    }
    /**
     * Сборка SalePutDto (аналог saleToPostDto())
     */
    suspend fun saleToPutDto(localSale: Sale): SalePutDto {
        val boards = saleLumberDao.getBySaleId(localSale.id).map {
            BoardPostDto(
                length = it.length,
                width = it.width,
                height = it.height,
                treeTypeId = it.varietyId,
                sortId = it.breedId,
                quantity = it.number,
                pricePerUnit = it.pricePerUnit
            )
        }
        return SalePutDto(
            agentId = localSale.agentId,
            date = localSale.date.toString(),
            contentPrice = localSale.contentPrice,
            contentVolume = localSale.contentVolume,
            carNumber = localSale.carNumber.toString(),
            notes = localSale.notes,
            version = localSale.version,
            existsESD = localSale.existsESD,
            boards = boards,
        )
    }

    /**
     * Sends one delete request per sale in turn. A failure for one sale does not stop the rest.
     */
    private suspend fun syncDeleteSales(sales: List<Sale>): Boolean {
        var success = true
        sales.forEach { sale ->
            when (val r = networkDataSource.deleteSale(sale.id)) {
                is NetworkResult.Success -> {
                    // The lumber rows and the sale are removed in one transaction, so no lumber
                    // row is left pointing at a missing sale.
                    db.withTransaction {
                        saleLumberDao.deleteBySaleId(sale.id)
                        localDataSource.deleteById(sale.id)
                    }
                }
                is NetworkResult.Error -> {
                    // A 404 means the server has no such sale, so the local copy is dropped just
                    // as on success.
                    if (r.code == 404){
                        db.withTransaction {
                            saleLumberDao.deleteBySaleId(sale.id)
                            localDataSource.deleteById(sale.id)
                        }
                    }else {
                        // The row keeps PENDING_DELETE and is sent again on the next push.
                        Timber.e("Delete failed for ${sale.id}: ${r.message}")
                        success = false
                    }
                }
                else -> {
                    // Any other result also leaves the row queued for a later push.
                    Timber.e("Delete failed for ${sale.id}: Network error")
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Posts each locally created sale. On success, the server reply replaces the local row,
     * including its id.
     */
    private suspend fun syncCreateSales(sales: List<Sale>): Boolean {
        var success = true
        sales.forEach { sale ->
            val dto = saleToPostDto(sale)
            // A success whose body is null changes nothing locally and does not mark the pass as
            // failed, so the row stays PENDING_CREATE.
            when (val r = networkDataSource.postSale(dto)) {
                is NetworkResult.Success ->
                    r.data?.let { processCreateResponse(sale, it) }
                else -> {
                    Timber.e("Update failed for ${sale.id}")
                    success = false
                }
            }
        }
        return success
    }

    private suspend fun syncUpdateSales(sales: List<Sale>): Boolean {
        var success = true
        sales.forEach { sale ->
            val dto = saleToPutDto(sale)
            // Puts the sale under its current id. If the row was edited again while the request
            // was in flight, the check in processUpdateResponse keeps that newer edit.
            when (val r = networkDataSource.putSale(sale.id, dto)) {
                is NetworkResult.Success -> {
                    r.data?.let { processUpdateResponse(sale, it) }
                }
                else -> {
                    Timber.e("Update failed for ${sale.id}")
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Rewrites the local sale under the id the server assigned. Example: local id "a" is posted
     * and the server replies with id "b"; row "a" and its lumber rows are deleted, and row "b" is
     * inserted as SYNCED with the server's version and boards.
     */
    private suspend fun processCreateResponse(
        localSale: Sale,
        remoteSale: SaleDto,
    ) {
        db.withTransaction {
            saveReferenceData(remoteSale)

            // copy keeps userId, ownerId and any other unnamed field from the local row. The date
            // falls back to the local one when toLocalDate yields null.
            val updatedSale = localSale.copy(
                id = remoteSale.id,
                existsESD = remoteSale.existsESD,
                carNumber = remoteSale.carNumber,
                agentId = remoteSale.agent.id,
                date = remoteSale.date.toLocalDate() ?: localSale.date,
                notes = remoteSale.notes,
                contentPrice = remoteSale.contentPrice,
                contentVolume = remoteSale.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteSale.version,
            )

            // The delete comes first because the primary key changes; an upsert alone would leave
            // the old row behind.
            localDataSource.deleteById(localSale.id)
            localDataSource.upsert(updatedSale.toLocal())

            // The lumber rows sent with the sale still carry the old id. They are replaced by the
            // server's boards, which bring their own ids.
            saleLumberDao.deleteBySaleId(localSale.id)

            val boards = remoteSale.boards.map { board ->
                LocalSaleLumber(
                    id = board.id,
                    saleId = remoteSale.id,
                    varietyId = board.board.treeType.id,
                    breedId = board.board.boardSort.id,
                    height = board.board.height,
                    width = board.board.width,
                    length = board.board.length,
                    number = board.quantity,
                    pricePerUnit = board.pricePerUnit,
                    syncStatus = SyncStatus.SYNCED,
                )
            }

            saleLumberDao.upsertAll(boards)
        }
    }

    /**
     * Overwrites a local sale with the server's copy. It is called after a PUT and by
     * processRemoteSale for newer server versions; both pass a snapshot that the transaction
     * compares against the stored row.
     */
    private suspend fun processUpdateResponse(
        localSale: Sale,
        remoteSale: SaleDto,
    ) {
        db.withTransaction {
            saveReferenceData(remoteSale)

            // A row changed locally since the snapshot keeps its newer values and pending status.
            val current = localDataSource.getById(localSale.id)?.toExternal()
            if (current != null && current != localSale) return@withTransaction

            // Unlike create, the id is kept. userId and ownerId also stay as they were locally.
            val updatedSale = localSale.copy(
                existsESD = remoteSale.existsESD,
                carNumber = remoteSale.carNumber,
                agentId = remoteSale.agent.id,
                date = remoteSale.date.toLocalDate() ?: localSale.date,
                notes = remoteSale.notes,
                contentPrice = remoteSale.contentPrice,
                contentVolume = remoteSale.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteSale.version,
            )

            // Deleting and then upserting writes the whole row; the id stays the same here.
            localDataSource.deleteById(localSale.id)
            localDataSource.upsert(updatedSale.toLocal())

            // Local lumber rows are replaced wholesale by the server's boards, so board ids and
            // quantities follow the server.
            saleLumberDao.deleteBySaleId(localSale.id)

            val boards = remoteSale.boards.map { board ->
                LocalSaleLumber(
                    id = board.id,
                    saleId = remoteSale.id,
                    varietyId = board.board.treeType.id,
                    breedId = board.board.boardSort.id,
                    height = board.board.height,
                    width = board.board.width,
                    length = board.board.length,
                    number = board.quantity,
                    pricePerUnit = board.pricePerUnit,
                    syncStatus = SyncStatus.SYNCED,
                )
            }

            saleLumberDao.upsertAll(boards)
        }
    }

    /**
     * Pulls every server sale in pages of limit. Example with a count of 250: offsets 0, 100 and
     * 200 are requested and page reaches 3; then 250 > 300 is false, so the loop stops after three
     * requests.
     */
    override suspend fun syncFromServer() {
        var page = 0
        var hasMore = true
        val limit = 100

        // Ids accumulate across pages, so the cleanup after the last page sees every id fetched.
        val allRemoteIds = mutableSetOf<String>()
        // A failed page skips the cleanup, because an incomplete id set would make sales still on
        // the server look deleted.
        var failed = false

        while (hasMore) {
            when (val result = networkDataSource.getAllSales(page * limit, limit)) {
                is NetworkResult.Success -> {
                    val response = result.data
                    val sales = response?.data

                    if (sales != null) {
                        sales.forEach {
                            allRemoteIds.add(it.id)
                            // Each sale is written as it arrives. These writes are not undone if a
                            // later page fails.
                            processRemoteSale(it)
                        }
                        hasMore = sales.isNotEmpty()
                        page++
                    }
                    // More pages remain while the server total exceeds the offset already fetched
                    hasMore = response?.count!! > page * limit
                }
                else -> {
                    // A failed page ends paging. Sales from earlier pages stay written.
                    hasMore = false
                    failed = true
                }
            }
        }
        if (!failed) deleteLocalSalesNotOnServer(allRemoteIds)
    }

    /**
     * Ids come from getIdsBySyncStatusNo, called with PENDING_CREATE. Any returned id missing from
     * serverIds is deleted with its lumber rows in one transaction. Example: local ids a and b,
     * server ids a and c: only b is deleted, and c is handled by processRemoteSale.
     */
    private suspend fun deleteLocalSalesNotOnServer(serverIds: Set<String>) {
        val localSyncedIds = localDataSource.getIdsBySyncStatusNo(SyncStatus.PENDING_CREATE)
        val toDelete = localSyncedIds.filter { it !in serverIds }
        // No transaction is opened when there is nothing to remove.
        if (toDelete.isEmpty()) return
        db.withTransaction {
            saleLumberDao.deleteBySaleIds(toDelete)
            localDataSource.deleteByIds(toDelete)
        }
    }

    /**
     * An unknown id is inserted. A known one is overwritten only when the local row is SYNCED and
     * the server version is strictly greater. Example: local version 3 and SYNCED, remote 4, so it
     * is overwritten; remote 3 leaves it alone; a PENDING_UPDATE row is also left, so its edit is
     * pushed later.
     */
    private suspend fun processRemoteSale(remote: SaleDto) {
        val local = localDataSource.getById(remote.id)
        if (local == null) {
            insertRemoteSale(remote)
        } else if (
            local.syncStatus == SyncStatus.SYNCED &&
            remote.version > local.version
        ) {
            // The row just read serves as the snapshot, so the write goes ahead unless the row
            // changed in between.
            processUpdateResponse(local.toExternal(), remote)
        }
    }

    private suspend fun insertRemoteSale(remote: SaleDto) {
        saveReferenceData(remote)
        // The stored userId comes from the saved username, not from the server. Without one the
        // call throws, which ends the whole sync job through startSync's catch.
        val userName = prefs.username ?: throw Exception("have not userName in prefs in insertRemoteSale")
        // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws otherwise, unlike the
        // toLocalDate fallback used in the create and update paths.
        val date = LocalDate.parse(remote.date)
        val newLocalSale = LocalSale(
            id = remote.id,
            existsESD = remote.existsESD,
            ownerId = remote.owner.id,
            carNumber = remote.carNumber,
            userId = userName,
            agentId = remote.agent.id,
            date = date,
            contentPrice = remote.contentPrice,
            notes = remote.notes,
            syncStatus = SyncStatus.SYNCED,
            contentVolume = remote.contentVolume,
            version = remote.version,
        )

        val newLocalSaleBoards: List<LocalSaleLumber> = remote.boards.map { board ->
            LocalSaleLumber(
                id = board.id,
                saleId = remote.id,
                varietyId = board.board.treeType.id,
                breedId = board.board.boardSort.id,
                height = board.board.height,
                width = board.board.width,
                length = board.board.length,
                number = board.quantity,
                pricePerUnit = board.pricePerUnit,
                syncStatus = SyncStatus.SYNCED,
            )
        }
        // The sale and its boards are written together, so no reader sees the sale without its
        // lumber.
        db.withTransaction {
            localDataSource.upsert(newLocalSale)
            saleLumberDao.upsertAll(newLocalSaleBoards)
        }
        return
    }

    /**
     * Upserts the owner, agent, tree types and board sorts a sale refers to, so that each can be
     * found locally by id. It is called inside the create and update transactions, and before the
     * transaction in insertRemoteSale.
     */
    private suspend fun saveReferenceData(saleDto: SaleDto) {

        // The sale's owner is stored as a master entry.
        masterDao.upsertAll(
            listOf(
                MasterDbEntity(
                    id = saleDto.owner.id,
                    masterName = saleDto.owner.fullName
                )
            )
        )

        agentDao.upsertAll(
            listOf(
                AgentDbEntity(
                    id = saleDto.agent.id,
                    agentName = saleDto.agent.agentName,
                )
            )
        )

        // distinctBy keeps the first entry per id, so a sale with five boards of two tree types
        // writes two variety rows.
        val treeTypes = saleDto.boards
            .map { it.board.treeType }
            .distinctBy { it.id }

        varietyDao.upsertAll(
            treeTypes.map {
                VarietiesDbEntity(
                    id = it.id,
                    varietyName = it.treeName
                )
            }
        )

        val boardSorts = saleDto.boards
            .map { it.board.boardSort }
            .distinctBy { it.id }

        breedDao.upsertAll(
            boardSorts.map {
                BreedsDbEntity(
                    id = it.id,
                    breedName = it.sortName
                )
            }
        )
    }

    /**
     * With forceUpdate the sync is only launched. The list comes from the local table at once,
     * before that sync finishes.
     */
    override suspend fun getSales(forceUpdate: Boolean): List<Sale> {
        if (forceUpdate) refresh()

        return withContext(dispatcher) {
            localDataSource.getAll(SyncStatus.PENDING_DELETE).localToExternalSaleList()
        }
    }

    override suspend fun getSalesByLocalDate(date: LocalDate, forceUpdate: Boolean): List<Sale> {
        if (forceUpdate) refresh()

        return withContext(dispatcher) {
            localDataSource.getAllByLocalDate(date, SyncStatus.PENDING_DELETE).localToExternalSaleList()
        }
    }

    /**
     * Reads only the local table. Sync writes reach collectors through the DAO's flow, not through
     * any network call here.
     */
    override fun getSalesStream(): Flow<List<Sale>> {
        return localDataSource
            .observeAll(SyncStatus.PENDING_DELETE)
            .map { it.localToExternalSaleList() }
    }

    override fun getSalesStreamByLocalDate(date: LocalDate): Flow<List<Sale>> {
        return localDataSource
            .observeAllByLocalDate(date, SyncStatus.PENDING_DELETE)
            .map { it.localToExternalSaleList() }
    }

    /**
     * Runs the same full sync as refresh, covering all sales rather than only this one.
     */
    override suspend fun refreshSale(saleId: String) {
        refresh()
    }

    /**
     * Writes only locally. The sale reaches the server on the next push, and no lumber rows are
     * written here.
     */
    override suspend fun createSale(
        carNumber: String,
        userId: String,
        agentId: String,
        date: LocalDate,
        notes: String,
        contentPrice: Float,
        contentVolume: Float,
        ownerId: String,
        existsESD: Boolean,
        version: Int,
    ): String {
        // The id is generated on the device. After a successful POST, processCreateResponse
        // replaces it with the server's id.
        val newId = withContext(Dispatchers.Default) {
            UUID.randomUUID().toString()
        }
        val sale = Sale(
            id = newId,
            existsESD = existsESD,
            userId = userId,
            ownerId = ownerId,
            carNumber = carNumber,
            agentId = agentId,
            date = date,
            notes = notes,
            contentPrice = contentPrice,
            contentVolume = contentVolume,
            syncStatus = SyncStatus.PENDING_CREATE,
            version = version,
        )

        localDataSource.upsert(sale.toLocal())
        return newId
    }

    override suspend fun updateSale(
        saleId: String,
        carNumber: String,
        userId: String,
        agentId: String,
        date: LocalDate,
        notes: String,
        contentPrice: Float,
        contentVolume: Float,
        existsESD: Boolean,
        version: Int,
    ) {
        // Throws when the id is not stored locally.
        val current = getSale(saleId) ?: throw Exception("Lumber (id $saleId) not found")
        // A SYNCED row becomes PENDING_UPDATE. A PENDING_CREATE row stays as it is, so the next
        // push posts the new values instead of sending a PUT for an id the server lacks. Every
        // other status is kept.
        val sale = current.copy(
            existsESD = existsESD,
            carNumber = carNumber,
            userId = userId,
            agentId = agentId,
            date = date,
            notes = notes,
            contentPrice = contentPrice,
            contentVolume = contentVolume,
            syncStatus = if (current.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else current.syncStatus,
            version = version
        )
        localDataSource.upsert(sale.toLocal())
    }

    override suspend fun updateSaleContentPriceVolume(
        saleId: String,
        contentPrice: Float,
        contentVolume: Float,
    ) {
        // Changes only price and volume, with the same status rule as updateSale.
        val sale = getSale(saleId)?.let {
            it.copy(
                contentPrice = contentPrice,
                contentVolume = contentVolume,
                syncStatus = if (it.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else it.syncStatus,
            )
        } ?: throw Exception("Lumber (id $saleId) not found")
        localDataSource.upsert(sale.toLocal())
    }

    override fun getSaleStream(saleId: String): Flow<Sale?> =
        localDataSource.observeById(saleId).map { it?.toExternal() }

    /**
     * forceUpdate only launches a sync. The returned value is what the local table holds right
     * now.
     */
    override suspend fun getSale(saleId: String, forceUpdate: Boolean): Sale? {
        if (forceUpdate) refresh()
        return localDataSource.getById(saleId)?.toExternal()
    }

    override suspend fun deleteSale(saleId: String) {
        // An unknown id logs a warning and returns without error.
        val sale = getSale(saleId) ?: run {
            Timber.w("Request (id $saleId) not found — ignoring delete")
            return
        }
        // A sale the server never received is removed locally, and no request is needed.
        if (sale.syncStatus == SyncStatus.PENDING_CREATE) {
            localDataSource.deleteById(saleId)
        } else {

            // Any other sale stays in the table as PENDING_DELETE until syncDeleteSales gets a
            // success or 404 and removes it with its lumber.
            val newSale = sale.copy(
                id = saleId,
                syncStatus = SyncStatus.PENDING_DELETE
            )
            localDataSource.upsert(newSale.toLocal())
            // The delete is pushed right away, unless a sync job is already running.
            onlySendData()
        }
    }

    /**
     * Returns once the job is launched, not when it finishes.
     */
    override suspend fun refresh() {
        startSync()
    }
}
