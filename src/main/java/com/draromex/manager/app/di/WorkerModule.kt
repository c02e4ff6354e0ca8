/*
 * Supplies WorkManager's WorkerFactory as a SyncWorkerFactory. The factory holds the sync manager,
 * the request, sale and warehouse repositories, the database and the auth preferences, all taken
 * from the graph.
 */
package com.draromex.manager.app.di

import androidx.work.WorkerFactory

import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.userdata.AuthPreferences
import com.torbero.manager.app.sync.SyncManager
import com.torbero.manager.app.sync.SyncWorkerFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object WorkerModule {
    @Provides
    @Singleton
    fun provideSyncWorkerFactory(
        syncManager: SyncManager,
        requestRepository: RequestRepository,
        requestLumberRepository: RequestLumberRepository,
        warehouseRepository: WarehouseRepository,
        saleRepository: SaleRepository,
        saleLumberRepository: SaleLumberRepository,
        db: ForAcDatabase,
        prefs: AuthPreferences
    ): WorkerFactory = SyncWorkerFactory(
        syncManager,
        requestRepository,
        requestLumberRepository,
        warehouseRepository,
        saleRepository,
        saleLumberRepository,
        db,
        prefs
    )
}
