/*
 * Runs one sync pass between the local data and the server. It first checks the network and
 * background auth, then works through each data area in a fixed order. For each area it pushes
 * locally changed records and then pulls or refreshes server data. The pass ends with the lookup
 * lists and the warehouse board and log edits. As a singleton, it shares one set of injected
 * repositories with every caller.
 */
package com.torbero.manager.app.sync

import android.content.Context

import com.torbero.manager.app.data.repository.AuthRepository
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository
import com.draromex.manager.app.data.repository.WarehouseTimberRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SyncManager @Inject constructor(
    private val receiptRepository: ReceiptsRepository,
    private val requestRepository: RequestRepository,
    private val salesRepository: SaleRepository,
    private val authRepository: AuthRepository,
    private val warehouseRepository: WarehouseRepository,
    private val warehouseTimberRepository: WarehouseTimberRepository,
    private val lookupRepo: LookupRepository,
    private val editWarehouseBoardRepository: EditWarehouseBoardRepository,
    private val editWarehouseLogRepository: EditWarehouseLogRepository,
    @ApplicationContext private val context: Context
)
{
    /**
     * Failures are logged and rethrown, so the worker retries the sync.
     */
    suspend fun syncData() {
        // Returning here does not throw, so the pass ends normally with nothing synced.
        if (!isNetworkAvailable(context)) {
            Timber.d("No network available for sync")
            return
        }

        try {
            val authResult = authRepository.checkAuthInBackground()
            // A failed auth check is logged as an error but returns normally, unlike the
            // exceptions that the catch block rethrows.
            if (!authResult) {
                Timber.e("Background auth check failed")
                return
            }


            // Steps run one after another, and an exception in any step skips all later ones.
            // Within each area, dirty local records are pushed before the server pull.
            receiptRepository.syncDirtyReceipts()
            receiptRepository.syncFromServer()

            requestRepository.syncDirtyRequests()
            requestRepository.syncFromServer()

            salesRepository.syncDirtySales()
            salesRepository.syncFromServer()

            warehouseRepository.syncDirtyWarehousePrices()
            warehouseRepository.refresh()

            // Timber data is only refreshed here, with no push of local changes.
            warehouseTimberRepository.refresh()

            // Each lookup list is refreshed on its own, so a failure in one leaves the lists after
            // it unrefreshed.
            lookupRepo.refreshVarieties()
            lookupRepo.refreshBreeds()
            lookupRepo.refreshAgents()
            lookupRepo.refreshProviders()
            lookupRepo.refreshCarriers()
            lookupRepo.refreshMasters()
            lookupRepo.refreshFactories()

            // Board and log edits are only pushed, with no pull, and they run after the warehouse
            // refresh.
            editWarehouseBoardRepository.syncDirtyBoards()
            editWarehouseLogRepository.syncDirtyLogs()

            Timber.d("Data sync completed successfully")

        } catch (e: Exception) {
            Timber.e(e, "Sync failed")
            throw e
        }
    }
}
