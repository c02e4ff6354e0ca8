/*
 * Keeps receipts and their timber rows in a local Room database and reconciles them with a server.
 * Local edits only change a row's SyncStatus (PENDING_CREATE, PENDING_UPDATE or PENDING_DELETE). A
 * sync pushes those rows first, then pages through the server's receipts, merges them in and
 * removes local rows the server no longer lists. Every server write replaces the receipt and its
 * timbers inside one database transaction, together with the owner, provider, carrier and variety
 * rows it refers to. Reads and flows come only from the local database.
 */
package com.torbero.manager.app.data.repository

import android.util.Log
import androidx.room.withTransaction
import com.torbero.manager.app.data.localToExternalReceiptList
import com.torbero.manager.app.data.source.local.CarrierDao
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.ReceiptDao
import com.torbero.manager.app.data.source.local.TimberDao
import com.torbero.manager.app.data.source.local.VarietiesDao
import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.source.local.entities.LocalTimber
import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.ReceiptDto
import com.torbero.manager.app.data.source.network.retrofit.ReceiptPostDto
import com.torbero.manager.app.data.source.network.retrofit.ReceiptPutDto
import com.torbero.manager.app.data.source.network.retrofit.TimberPostDto
import com.torbero.manager.app.data.source.network.retrofit.TimberResponseDto
import com.torbero.manager.app.data.source.network.retrofit.TreeTypeDto
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.data.entities.Receipt
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import com.draromex.manager.app.util.NetworkResult
import com.draromex.manager.app.util.toLocalDate
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.data.source.local.ProviderDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the sync flag and mutex below are shared by every caller in the process.
 */
@Singleton
class DefaultReceiptsRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: ReceiptDao,
    private val db: ForAcDatabase,
    private val receiptTimberDao: TimberDao,
    private val providerDao: ProviderDao,
    private val carrierDao: CarrierDao,
    private val treeTypeDao: VarietiesDao,
    private val masterDao: MasterDao,
    private val prefs: AuthPreferences,
    @DefaultDispatcher internal val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) : ReceiptsRepository {

    /**
     * Held for the whole body of a launched sync, so a push and a pull never run at the same time.
     */
    private val syncMutex = Mutex()
    /**
     * Set while a launched sync is pending or running. A second startSync or onlySendData call
     * made in that window is dropped, not queued.
     */
    private val isSyncing = AtomicBoolean(false)

    override fun startSync() {
        // compareAndSet lets only one caller start a sync. The finally block clears the flag even
        // when the sync throws, so later syncs are not blocked for good.
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        // The push runs before the pull. Pending local changes are therefore sent
                        // before deleteLocalReceiptNotOnServer compares local ids with the server
                        // list.
                        syncDirtyReceipts()
                        syncFromServer()
                    }
                } catch (e: Exception) {
                    // Any exception from either phase ends the sync here, including a missing
                    // username or a null page count. The rest of that sync is skipped.
                    Log.e("ReceiptsRepository", "Sync failed", e)
                } finally {
                    isSyncing.set(false)
                }
            }
        }
    }

    /**
     * Runs only the push phase. It shares isSyncing with startSync, so it does nothing while a
     * full sync is in flight.
     */
    override fun onlySendData() {
        if (isSyncing.compareAndSet(false, true)) {
            scope.launch {
                try {
                    syncMutex.withLock {
                        syncDirtyReceipts()
                    }
                } catch (e: Exception) {
                    Log.e("ReceiptsRepository", "Sync failed", e)
                } finally {
                    isSyncing.set(false)
                }
            }
        }
    }

    // Batch send all dirty items
    override suspend fun syncDirtyReceipts(): Boolean = withContext(dispatcher) {

        // Each status bucket is read once before any request is sent. Rows that change status
        // during the sync wait for the next run.
        val createItems =
            localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE).map { it.toExternal() }
        val updateItems =
            localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE).map { it.toExternal() }
        val deleteItems =
            localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE).map { it.toExternal() }
        // All three calls run before all is evaluated, so a failed create does not stop updates or
        // deletes. The result is true only when each phase reports no failure.
        listOf(
            syncCreateReceipts(createItems),
            syncUpdateReceipts(updateItems),
            syncDeleteReceipts(deleteItems)
        ).all { it }
    }

    /**
     * Loads the receipt's timbers by its current id. For an unsynced receipt that is still the
     * locally generated id.
     */
    suspend fun receiptToPostDto(localReceipt: Receipt): ReceiptPostDto {
        val rTimbers = receiptTimberDao.getByReceiptId(localReceipt.id).map {
            TimberPostDto(it.length, it.diameter, it.varietyId, it.number)
        }
        // date.toString() on a LocalDate gives ISO form, for example 2024-03-05.
        return ReceiptPostDto(
            carNumber = localReceipt.carNumber,
            providerId = localReceipt.providerId,
            carrierId = localReceipt.carrierId,
            date = localReceipt.date.toString(),
            contentVolume = localReceipt.contentVolume,
            version = localReceipt.version,
            logs = rTimbers
        )
    }

    /**
     * Same mapping as receiptToPostDto, but into the PUT body, where the timbers go in timbers
     * instead of logs.
     */
    suspend fun receiptToPutDto(localReceipt: Receipt): ReceiptPutDto {
        val rTimbers = receiptTimberDao.getByReceiptId(localReceipt.id).map {
            TimberPostDto(it.length, it.diameter, it.varietyId, it.number)
        }
        return ReceiptPutDto(
            providerId = localReceipt.providerId,
            carrierId = localReceipt.carrierId,
            date = localReceipt.date.toString(),
            contentVolume = localReceipt.contentVolume,
            carNumber = localReceipt.carNumber,
            version = localReceipt.version,
            timbers = rTimbers
        )
    }

    // Make post by one (for safe) inner repository
    private suspend fun syncCreateReceipts(
        items: List<Receipt>
    ): Boolean {
        var allOk = true
        // Receipts are posted one at a time. Each successful response is applied on its own, so
        // one failure does not undo the receipts already created.
        items.forEach { receipt: Receipt ->
            val postDto = receiptToPostDto(receipt)
            val response = networkDataSource.postReceipt(postDto)
            // A success without a body changes nothing locally and still counts as ok.
            if (response is NetworkResult.Success) {
                response.data?.let { remoteDto ->
                    processCreateResponse(receipt, remoteDto)
                }
            } else {
                Timber.e("Create failed for ${receipt.id}")
                allOk = false
            }
        }
        return allOk
    }

    private suspend fun syncUpdateReceipts(
        items: List<Receipt>
    ): Boolean {
        var allOk = true
        items.forEach { receipt: Receipt ->
            val postDto = receiptToPutDto(receipt)
            // Sent under the receipt's id, which after a successful create is the server's id.
            val response = networkDataSource.putReceipt(receipt.id, postDto)
            if (response is NetworkResult.Success) {
                response.data?.let { remoteDto ->
                    processUpdateResponse(receipt, remoteDto)
                }
            } else {
                Timber.e("Update failed for ${receipt.id}")
                allOk = false
            }
        }
        return allOk
    }

    private suspend fun syncDeleteReceipts(
        items: List<Receipt>
    ): Boolean {
        var allOk = true
        items.forEach { receipt ->
            val response = networkDataSource.deleteReceipt(id = receipt.id)
            // Branch order matters. After the !is Error branch, response is known to be an Error,
            // so code and message can be read.
            when {
                response is NetworkResult.Success -> {
                    // The timbers are deleted before the receipt, in one transaction, so a receipt
                    // is never left half removed.
                    db.withTransaction {
                        receiptTimberDao.deleteByReceiptId(receiptId = receipt.id)
                        localDataSource.deleteById(receiptId = receipt.id)
                    }
                }

                response !is NetworkResult.Error -> {
                    Timber.e("Delete failed for ${receipt.id}: Network error")
                    allOk = false
                }

                // A 404 means the server no longer has the receipt. The local copy is removed as
                // if the delete had succeeded, so it is not retried forever.
                response.code == 404 -> { // If server dont know about this receipts
                    db.withTransaction {
                        receiptTimberDao.deleteByReceiptId(receiptId = receipt.id)
                        localDataSource.deleteById(receiptId = receipt.id)
                    }
                }

                else -> {
                    Timber.e("Delete failed for ${receipt.id}: ${response.message}")
                    allOk = false
                }
            }
        }
        return allOk
    }

    // Transaction for double bentEntity
    private suspend fun processCreateResponse(localReceipt: Receipt, remoteReceipt: ReceiptDto) {
        // The server gives the receipt a new id. The old row is deleted and the new one is written
        // in the same transaction, so readers never see both rows or neither.
        db.withTransaction {

            saveReferenceData(remoteReceipt)
            val newReceipt = localReceipt.copy(
                id = remoteReceipt.id,
                carNumber = remoteReceipt.carNumber,
                providerId = remoteReceipt.provider.id,
                carrierId = remoteReceipt.carrier.id,
                date = remoteReceipt.date.toLocalDate() ?: localReceipt.date,
                contentVolume = remoteReceipt.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteReceipt.version
            )

            // Deleted by the local id, because the upsert below writes under the server id. An
            // upsert alone would leave the old row behind.
            localDataSource.deleteById(localReceipt.id)
            localDataSource.upsert(newReceipt.toLocal())

            // The timbers are replaced wholesale. Server timber ids and the server receipt id
            // replace the local ones.
            receiptTimberDao.deleteByReceiptId(localReceipt.id)
            val newTimbers = remoteReceipt.logs.map { dto ->
                LocalTimber(
                    id = dto.id,
                    receiptId = remoteReceipt.id,
                    varietyId = dto.log.treeType.id,
                    diameter = dto.log.diameter,
                    length = dto.log.length,
                    number = dto.quantity,
                    syncStatus = SyncStatus.SYNCED
                )
            }
            receiptTimberDao.upsertAll(newTimbers)
        }
    }

    private suspend fun processUpdateResponse(
        localReceipt: Receipt,
        remoteReceipt: ReceiptDto
    ) {
        db.withTransaction {
            // Runs before the staleness check, so reference rows are saved even when the receipt
            // itself is left alone.
            saveReferenceData(remoteReceipt)

            // A row changed locally since the snapshot keeps its newer values and pending status.
            val current = localDataSource.getById(localReceipt.id)?.toExternal()
            // Data classes compare field by field. Any edit made during the network call,
            // including a status change such as PENDING_DELETE, keeps the local row. A missing row
            // falls through and is written again.
            if (current != null && current != localReceipt) return@withTransaction

            val newReceipt = localReceipt.copy(
                carNumber = remoteReceipt.carNumber,
                providerId = remoteReceipt.provider.id,
                carrierId = remoteReceipt.carrier.id,
                date = remoteReceipt.date.toLocalDate() ?: localReceipt.date,
                contentVolume = remoteReceipt.contentVolume,
                syncStatus = SyncStatus.SYNCED,
                version = remoteReceipt.version
            )
            // Delete then upsert under the same id, in one transaction.
            localDataSource.deleteById(localReceipt.id)
            localDataSource.upsert(newReceipt.toLocal())

            receiptTimberDao.deleteByReceiptId(localReceipt.id)
            val newTimbers = remoteReceipt.logs.map { dto: TimberResponseDto ->
                LocalTimber(
                    id = dto.id,
                    receiptId = remoteReceipt.id,
                    varietyId = dto.log.treeType.id,
                    diameter = dto.log.diameter,
                    length = dto.log.length,
                    number = dto.quantity,
                    syncStatus = SyncStatus.SYNCED
                )
            }
            receiptTimberDao.upsertAll(newTimbers)
        }
    }

    // Get logs from the server to buffer
    override suspend fun syncFromServer() {
        var hasMore = true
        var offset = 0
        // Page example: with count 250, requests are made at offsets 0, 100 and 200. After the
        // third, offset is 300, 250 > 300 is false, and the loop ends.
        val limit = 100
        // Collects every id the server returned, for the deletion pass after the loop.
        val serverIds = mutableSetOf<String>()

        while (hasMore) {
            val response = networkDataSource.getAllReceipts(offset, limit)
            if (response is NetworkResult.Success) {
                val receiptsDto = response.data?.data
                if (receiptsDto != null) {
                    // Each receipt is merged as soon as its page arrives, so an abort partway
                    // through keeps the pages already merged.
                    receiptsDto.forEach { dto ->
                        processRemoteReceipt(dto)
                        serverIds.add(dto.id)
                    }

                    hasMore = receiptsDto.isNotEmpty()
                    offset += limit
                }
                // More pages remain while the total count exceeds what has been requested
                hasMore = response.data?.count!! > offset
            } else {
                hasMore = false
                // Returns before deleteLocalReceiptNotOnServer. A partial id list after a failed
                // page would otherwise delete receipts that still exist on the server.
                return
            }
        }
        // Runs only after every page succeeded, so serverIds holds the full server list.
        deleteLocalReceiptNotOnServer(serverIds)
    }

    // Delete local items that was deleted on another user
    private suspend fun deleteLocalReceiptNotOnServer(serverIds: Set<String>) {
        // PENDING_CREATE is passed because those rows have no server copy yet. Their local ids
        // would never appear in serverIds.
        val localIds = localDataSource
            .getIdsBySyncStatusNo(SyncStatus.PENDING_CREATE)
        val idsToDelete = localIds.filter { localId ->
            localId !in serverIds
        }
        if (idsToDelete.isEmpty()) return
        // The timbers and receipts for all missing ids are removed in one transaction.
        db.withTransaction {
            receiptTimberDao.deleteByReceiptIds(idsToDelete)
            localDataSource.deleteByIds(idsToDelete)
        }
    }

    private suspend fun processRemoteReceipt(remote: ReceiptDto) {
        val local = localDataSource.getById(remote.id)

        // A receipt not seen locally before is inserted as SYNCED.
        if (local == null) {
            insertRemoteReceipt(remote)
            return
        }

        // Only SYNCED rows take server changes, so pending local edits are never overwritten by a
        // pull. Example: local version 3, remote 4 → updated; remote 3 → left as is.
        if (local.syncStatus == SyncStatus.SYNCED && remote.version > local.version) {
            // The current row is passed as the snapshot, so the check in processUpdateResponse
            // passes unless the row changed after it was read.
            processUpdateResponse(local.toExternal(), remote)
        }
    }

    private suspend fun insertRemoteReceipt(remote: ReceiptDto) {
        // Written outside the transaction below, before the receipt and its timbers.
        saveReferenceData(remote)
        val newReceipt = LocalReceipt(
            id = remote.id,
            ownerId = remote.owner.id,
            carNumber = remote.carNumber,
            userId = prefs.getUsername()
                ?: throw Exception("have not userName in prefs in insertRemoteReceipt"),
            providerId = remote.provider.id,
            carrierId = remote.carrier.id,
            date = LocalDate.parse(remote.date),
            contentVolume = remote.contentVolume,
            syncStatus = SyncStatus.SYNCED,
            version = remote.version
        )

        val newTimbers = remote.logs.map { dto: TimberResponseDto ->
            LocalTimber(
                id = dto.id,
                receiptId = remote.id,
                varietyId = dto.log.treeType.id,
                diameter = dto.log.diameter,
                length = dto.log.length,
                number = dto.quantity,
                syncStatus = SyncStatus.SYNCED
            )
        }

        db.withTransaction {
            localDataSource.upsert(newReceipt)
            receiptTimberDao.upsertAll(newTimbers)
        }
    }

    /**
     * Each entry is written with upsertAll, so a repeated owner, provider, carrier or variety
     * updates its row instead of adding a second one.
     */
    private suspend fun saveReferenceData(receiptDto: ReceiptDto) {
        masterDao.upsertAll(
            listOf(
                MasterDbEntity(
                    id = receiptDto.owner.id,
                    masterName = receiptDto.owner.fullName
                )
            )
        )
        providerDao.upsertAll(
            listOf(
                ProviderDbEntity(
                    id = receiptDto.provider.id,
                    providerName = receiptDto.provider.providerName
                )
            )
        )
        carrierDao.upsertAll(
            listOf(
                CarrierDbEntity(
                    id = receiptDto.carrier.id,
                    carrierName = receiptDto.carrier.carrierName
                )
            )
        )
        val treeTypes: MutableList<TreeTypeDto> =
            receiptDto.logs.map { it.log.treeType }.toMutableList()
        // Duplicate varieties across logs collapse by id. Logs with tree types A, A, B give two
        // rows.
        val unique =
            treeTypes.distinctBy { it.id }
                .map { VarietiesDbEntity(id = it.id, varietyName = it.treeName) }
        treeTypeDao.upsertAll(unique)
    }

    ////Get receipts from buffer

    override suspend fun getReceipts(forceUpdate: Boolean): List<Receipt> {
        // refresh only launches a background sync. The list returned is the local data as it is
        // now, not the data after the sync.
        if (forceUpdate) refresh()
        return withContext(dispatcher) {
            // PENDING_DELETE is passed as the status filter, matching the mark deleteReceipt sets.
            localDataSource.getAll(SyncStatus.PENDING_DELETE).localToExternalReceiptList()
        }
    }

    override suspend fun getReceiptsByLocalDate(
        date: LocalDate,
        forceUpdate: Boolean
    ): List<Receipt> {
        // Like getReceipts, the sync is not awaited.
        if (forceUpdate) refresh()
        return withContext(dispatcher) {
            localDataSource
                .getAllByLocalDate(date, SyncStatus.PENDING_DELETE)
                .localToExternalReceiptList()
        }
    }


    override fun getReceiptsStream(): Flow<List<Receipt>> {
        // Emits again whenever the DAO's observed query changes, including after each sync write.
        return localDataSource.observeAll(SyncStatus.PENDING_DELETE)
            .map { it.localToExternalReceiptList() }
    }

    override fun getReceiptsStreamByLocalDate(date: LocalDate): Flow<List<Receipt>> {
        return localDataSource.observeAllByLocalDate(date, SyncStatus.PENDING_DELETE)
            .map { it.localToExternalReceiptList() }
    }

    /**
     * receiptId is not used. A full sync is started instead.
     */
    override suspend fun refreshReceipt(receiptId: String) {
        refresh()
    }

    override suspend fun createReceipt(
        carNumber: String,
        userId: String,
        providerId: String,
        carrierId: String,
        date: LocalDate,
        contentVolume: Float,
        ownerId: String,
        version: Int
    ): String {
        // The id is local only. After a successful create sync, processCreateResponse replaces it
        // with the server's id, so callers should not keep it past a sync.
        val newId: String = withContext(Dispatchers.Default) { newReceiptId() }
        val newReceipt = Receipt(
            id = newId,
            carNumber = carNumber,
            userId = userId,
            ownerId = ownerId,
            providerId = providerId,
            carrierId = carrierId,
            date = date,
            contentVolume = contentVolume,
            syncStatus = SyncStatus.PENDING_CREATE,
            version = version
        )
        // Only stored locally. It is sent on the next startSync or onlySendData.
        localDataSource.upsert(newReceipt.toLocal())
        return newId
    }

    override suspend fun updateReceipt(
        receiptId: String,
        carNumber: String,
        userId: String,
        providerId: String,
        carrierId: String,
        date: LocalDate,
        contentVolume: Float,
        version: Int
    ) {
        // Reads the current row so ownerId and other unlisted fields carry over through copy.
        val local = getReceipt(receiptId)
            ?: throw Exception("Timber (id $receiptId) not found")

        val newReceipt = local.copy(
            id = receiptId,
            carNumber = carNumber,
            userId = userId,
            providerId = providerId,
            carrierId = carrierId,
            date = date,
            contentVolume = contentVolume,
            syncStatus = when (local.syncStatus) {
                // A receipt still PENDING_CREATE stays that way and is later posted with the new
                // values. A PENDING_DELETE receipt keeps its delete mark.
                SyncStatus.SYNCED -> SyncStatus.PENDING_UPDATE
                else -> local.syncStatus
            },
            version = version,
        )
        // No sync is started. The change waits for the next refresh or push.
        localDataSource.upsert(newReceipt.toLocal())
    }

    override fun getReceiptStream(receiptId: String): Flow<Receipt?> {
        // Emits null while no row has this id, for example after the id was replaced by a server
        // id.
        return localDataSource.observeById(receiptId).map { it?.toExternal() }
    }

    override suspend fun getReceipt(receiptId: String, forceUpdate: Boolean): Receipt? {
        if (forceUpdate) {
            refresh()
        }
        return localDataSource.getById(receiptId)?.toExternal()
    }

    override suspend fun deleteReceipt(receiptId: String) {
        val local = getReceipt(receiptId)
        if (local == null) {
            Timber.w("Request (id $receiptId) not found — ignoring delete")
            return
        }

        // A receipt that never reached the server needs no delete request, so its row is removed
        // at once.
        if (local.syncStatus == SyncStatus.PENDING_CREATE) {
            localDataSource.deleteById(receiptId)
        } else {
            // The row is kept but marked, so the delete can be sent to the server and retried if
            // it fails.
            localDataSource.upsert(
                local.copy(
                    id = receiptId,
                    syncStatus = SyncStatus.PENDING_DELETE
                ).toLocal()
            )
            // Dropped if a sync is already running. The mark then waits for the next push.
            onlySendData()
        }
    }

    override suspend fun refresh() {
        // Returns at once. The sync runs in the application scope.
        startSync()
    }
}
