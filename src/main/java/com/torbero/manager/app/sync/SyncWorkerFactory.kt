/*
 * Gives WorkManager its workers by building a SyncWorker for every request. The SyncWorker gets
 * the injected sync manager, repositories, database and auth preferences.
 */
package com.torbero.manager.app.sync

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.userdata.AuthPreferences

import javax.inject.Inject

class SyncWorkerFactory @Inject constructor(
    private val syncManager: SyncManager,
    private val requestRepository: RequestRepository,
    private val requestLumberRepository: RequestLumberRepository,
    private val warehouseRepository: WarehouseRepository,
    private val saleRepository: SaleRepository,
    private val saleLumberRepository: SaleLumberRepository,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
) : WorkerFactory() {

    /**
     * workerClassName is never checked, so any class WorkManager asks this factory for yields a
     * SyncWorker. Each worker gets the same dependency instances this factory was built with.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker = SyncWorker(appContext, workerParameters, syncManager, requestRepository, requestLumberRepository, warehouseRepository, saleRepository, saleLumberRepository, db, prefs)
}
