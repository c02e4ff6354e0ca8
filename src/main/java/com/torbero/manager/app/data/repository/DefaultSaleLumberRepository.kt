/*
 * Stores the lumber lines of each sale in the local DAO and returns them as external SaleLumber
 * models, converting with toExternal, toLocal and localToExternalSaleLumberList. Each edit reads
 * the current row through getSaleLumber, copies it with the changed fields and upserts it back.
 * Price and full edits of a SYNCED row mark it PENDING_UPDATE, new rows start as PENDING_CREATE,
 * and deletes remove rows from local storage.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.data.localToExternalSaleLumberList
import com.torbero.manager.app.data.source.local.SaleLumberDao
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.toLocal
import com.draromex.manager.app.di.ApplicationScope
import com.draromex.manager.app.di.DefaultDispatcher
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * All reads and writes in this class go through the local DAO; the injected network source and
 * scope are held as fields but no method here calls them.
 */
@Singleton
class DefaultSaleLumberRepository @Inject constructor(
    private val networkDataSource: ForAcNetworkDataSource,
    private val localDataSource: SaleLumberDao,
    @DefaultDispatcher val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
) : SaleLumberRepository {

    /**
     * Each list the DAO emits is converted on the injected dispatcher, so the mapping of a large
     * sale runs off the collector's thread.
     */
    override fun getSaleLumbersStream(saleId: String) =
        localDataSource.observeBySaleId(saleId).map {
            withContext(dispatcher) {
                it.localToExternalSaleLumberList()
            }
        }

    /**
     * A missing id does nothing. Only a SYNCED row becomes PENDING_UPDATE; a PENDING_CREATE row
     * keeps its status.
     */
    override suspend fun updateSaleLumberPrice(saleLumberId: String, pricePerUnit: Float) {
        getSaleLumber(saleLumberId)?.let {
            localDataSource.upsert(
                it.copy(pricePerUnit = pricePerUnit, syncStatus = if (it.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else it.syncStatus).toLocal()
            )
        }
    }

    /**
     * With forceUpdate set, refresh runs before the local read; the returned list is always read
     * from the DAO.
     */
    override suspend fun getSaleLumbers(saleId: String, forceUpdate: Boolean): List<SaleLumber> {
        if(forceUpdate) refresh()
        return withContext(dispatcher) {
            localDataSource.getBySaleId(saleId).localToExternalSaleLumberList()
        }
    }

    override suspend fun refresh() {
    }

    /**
     * Emits null while no row has this id, for example after it is deleted.
     */
    override fun getSaleLumberStream(saleLumberId: String): Flow<SaleLumber?> =
        localDataSource.observeById(saleLumberId).map { it?.toExternal() }

    /**
     * Returns null when the id is not stored; callers below turn that null into an exception or a
     * no-op.
     */
    override suspend fun getSaleLumber(saleLumberId: String, forceUpdate: Boolean): SaleLumber? {
        if(forceUpdate) refresh()
        return localDataSource.getById(saleLumberId)?.toExternal()
    }

    /**
     * The id is not passed on; it calls the same refresh as every other read.
     */
    override suspend fun refreshSaleLumber(saleLumberId: String) {
        refresh()
    }

    override suspend fun createSaleLumber(
        saleId: String,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float
    ): String {
        // The random id is made on the app side, so the row can be stored and returned before any
        // server assigns one.
        val newId = withContext(dispatcher) { UUID.randomUUID().toString()}
        var newSaleLumber = SaleLumber(
            id = newId,
            saleId = saleId,
            breedId = breedId,
            varietyId = varietyId,
            height = height,
            width = width,
            length = length,
            number = number,
            pricePerUnit = pricePerUnit,
            syncStatus = SyncStatus.PENDING_CREATE
        )
        localDataSource.upsert(
            newSaleLumber.toLocal()
        )
        return newId
    }

    /**
     * Throws when the id is missing. The new count is stored without changing syncStatus.
     */
    override suspend fun increaseSaleLumberNumber(saleLumberId: String, number: Int) {
        getSaleLumber(saleLumberId)?.let {
            localDataSource.upsert(
                it.copy(number = it.number + number).toLocal()
            )
        } ?: throw Exception("Timber (id $saleLumberId) not found")
    }

    /**
     * Example with 5 boards stored: removing 3 leaves 2, removing 5 deletes the row, removing 7
     * throws and leaves the row unchanged.
     */
    override suspend fun decreaseSaleLumberNumber(saleLumberId: String, number: Int) {
        getSaleLumber(saleLumberId)?.let {
            if (it.number > number) {
                localDataSource.upsert(
                    it.copy(number = it.number - number).toLocal()
                )
            } else if(it.number == number) {
                // A count that reaches exactly zero removes the row instead of keeping an empty
                // one.
                deleteSaleLumber(saleLumberId)
            } else {
                throw Exception("Timber (id $saleLumberId) have not enough boards")
            }
        } ?: throw Exception("Timber (id $saleLumberId) not found")
    }

    /**
     * Replaces every editable field and marks a SYNCED row PENDING_UPDATE; a PENDING_CREATE row keeps
     * its status. It throws when the id is not stored locally.
     */
    override suspend fun updateSaleLumber(
        saleLumberId: String,
        saleId: String,
        breedId: String,
        varietyId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        pricePerUnit: Float
    ) {
        // The lumber keeps the sale it already belongs to.
        getSaleLumber(saleLumberId)?.let { it.copy(
            id = saleLumberId,
            breedId = breedId,
            varietyId = varietyId,
            height = height,
            width = width,
            length = length,
            number = number,
            pricePerUnit = pricePerUnit,
            syncStatus = if (it.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING_UPDATE else it.syncStatus) }?.let {
            // This upsert runs only when the row was found; otherwise the elvis operator throws.
            localDataSource.upsert(it.toLocal())
        } ?: throw Exception("Lumber (id $saleLumberId) not found")
    }

    /**
     * Clears every stored lumber line of every sale.
     */
    override suspend fun deleteAllSaleLumbers() {
        localDataSource.deleteAll()
    }

    override suspend fun deleteSaleLumber(saleLumberId: String) {
        localDataSource.deleteById(saleLumberId)
    }

    /**
     * Removes only the lines of this sale, for example when the sale itself is removed.
     */
    override suspend fun deleteLumbersOfSale(saleId: String) {
        localDataSource.deleteBySaleId(saleId)
    }
}
