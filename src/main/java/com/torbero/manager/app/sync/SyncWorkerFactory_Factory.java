/*
 * Creates SyncWorkerFactory objects for Dagger from eight dependencies: a SyncManager, five
 * repositories, a ForAcDatabase and AuthPreferences. These are the same eight types, in the same
 * order, that SyncWorker_Factory takes. create() and the constructor only keep the providers.
 * get() resolves every provider in argument order and hands the values to newInstance, which calls
 * the SyncWorkerFactory constructor, so a new instance comes out of each get() call.
 */
package com.torbero.manager.app.sync;

import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncWorkerFactory_Factory implements Factory<SyncWorkerFactory> {
  /**
   * If this provider is backed by SyncManager_Factory, each get() here also resolves the ten
   * dependencies that factory needs before this one's remaining seven are asked.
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
   * Constructor arguments are stored without being checked or resolved; a null provider only fails
   * once get() calls it.
   */
  public SyncWorkerFactory_Factory(Provider<SyncManager> syncManagerProvider,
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

  @Override
  public SyncWorkerFactory get() {
    // Arguments are evaluated left to right, so a provider that throws leaves every later provider
    // unasked and no SyncWorkerFactory is built.
    return newInstance(syncManagerProvider.get(), requestRepositoryProvider.get(), requestLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers without calling any of them.
   */
  public static SyncWorkerFactory_Factory create(Provider<SyncManager> syncManagerProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<ForAcDatabase> dbProvider, Provider<AuthPreferences> prefsProvider) {
    return new SyncWorkerFactory_Factory(syncManagerProvider, requestRepositoryProvider, requestLumberRepositoryProvider, warehouseRepositoryProvider, saleRepositoryProvider, saleLumberRepositoryProvider, dbProvider, prefsProvider);
  }

  /**
   * Builds a SyncWorkerFactory straight from resolved dependencies, passing them to its
   * constructor in the order received; each call yields a new object.
   */
  public static SyncWorkerFactory newInstance(SyncManager syncManager,
      RequestRepository requestRepository, RequestLumberRepository requestLumberRepository,
      WarehouseRepository warehouseRepository, SaleRepository saleRepository,
      SaleLumberRepository saleLumberRepository, ForAcDatabase db, AuthPreferences prefs) {
    return new SyncWorkerFactory(syncManager, requestRepository, requestLumberRepository, warehouseRepository, saleRepository, saleLumberRepository, db, prefs);
  }
}
