/*
 * Builds SyncWorker objects from two values the caller supplies at creation time, an app Context
 * and WorkerParameters, plus eight dependencies held as providers. The eight dependencies are the
 * same types, in the same order, that SyncWorkerFactory_Factory takes. get() puts the two caller
 * values first, then resolves every provider and passes everything positionally to newInstance,
 * which calls the SyncWorker constructor.
 */
package com.torbero.manager.app.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Provider;

/**
 * Unlike the other factories here, this one implements no Factory interface, because its get()
 * needs two arguments that the stored providers cannot supply.
 */
public final class SyncWorker_Factory {
  /**
   * If this provider is backed by SyncManager_Factory, resolving it in get() also resolves that
   * factory's ten dependencies.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<RequestLumberRepository> requestLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  private final Provider<ForAcDatabase> dbProvider;

  private final Provider<AuthPreferences> prefsProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until a worker is requested.
   */
  public SyncWorker_Factory(Provider<SyncManager> syncManagerProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<ForAcDatabase> dbProvider, Provider<AuthPreferences> prefsProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.requestLumberRepositoryProvider = requestLumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.saleLumberRepositoryProvider = saleLumberRepositoryProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Context and WorkerParameters pass through unchanged ahead of the eight resolved dependencies.
   * Each call creates a new SyncWorker, and a throwing provider stops the build before
   * construction.
   */
  public SyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncManagerProvider.get(), requestRepositoryProvider.get(), requestLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  /**
   * Static entry point that only wraps the eight providers and calls none of them.
   */
  public static SyncWorker_Factory create(Provider<SyncManager> syncManagerProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<ForAcDatabase> dbProvider, Provider<AuthPreferences> prefsProvider) {
    return new SyncWorker_Factory(syncManagerProvider, requestRepositoryProvider, requestLumberRepositoryProvider, warehouseRepositoryProvider, saleRepositoryProvider, saleLumberRepositoryProvider, dbProvider, prefsProvider);
  }

  /**
   * Builds a SyncWorker directly from the caller's Context and WorkerParameters and eight
   * already-resolved dependencies, forwarding all ten in the order received.
   */
  public static SyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      SyncManager syncManager, RequestRepository requestRepository,
      RequestLumberRepository requestLumberRepository, WarehouseRepository warehouseRepository,
      SaleRepository saleRepository, SaleLumberRepository saleLumberRepository, ForAcDatabase db,
      AuthPreferences prefs) {
    return new SyncWorker(appContext, workerParams, syncManager, requestRepository, requestLumberRepository, warehouseRepository, saleRepository, saleLumberRepository, db, prefs);
  }
}
