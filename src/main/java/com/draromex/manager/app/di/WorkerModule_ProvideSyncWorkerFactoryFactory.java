/*
 * Supplies the androidx WorkerFactory by resolving eight dependencies and handing them to
 * WorkerModule.provideSyncWorkerFactory. The dependencies are a SyncManager, five repositories,
 * the ForAcDatabase and AuthPreferences. The SyncManager comes from NetworkModule's sync manager
 * binding, so that binding and its ten inputs must be resolvable first. The constructor and create
 * only store providers, and get() does all of the resolving.
 */
package com.draromex.manager.app.di;

import androidx.work.WorkerFactory;

import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.torbero.manager.app.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkerModule_ProvideSyncWorkerFactoryFactory implements Factory<WorkerFactory> {
  /**
   * The SyncManager is listed first, matching the first parameter of the module method.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<RequestLumberRepository> requestLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  /**
   * The raw database is passed alongside the repositories, so the worker factory gets direct
   * database access in addition to them.
   */
  private final Provider<ForAcDatabase> dbProvider;

  /**
   * The same AuthPreferences type used by the network auth factories.
   */
  private final Provider<AuthPreferences> prefsProvider;

  public WorkerModule_ProvideSyncWorkerFactoryFactory(Provider<SyncManager> syncManagerProvider,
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
  public WorkerFactory get() {
    // Each call queries all eight providers in parameter order and then runs the module. An
    // exception from any provider aborts the call, and nothing is cached here.
    return provideSyncWorkerFactory(syncManagerProvider.get(), requestRepositoryProvider.get(), requestLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the eight providers in the same order.
   */
  public static WorkerModule_ProvideSyncWorkerFactoryFactory create(
      Provider<SyncManager> syncManagerProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<ForAcDatabase> dbProvider, Provider<AuthPreferences> prefsProvider) {
    return new WorkerModule_ProvideSyncWorkerFactoryFactory(syncManagerProvider, requestRepositoryProvider, requestLumberRepositoryProvider, warehouseRepositoryProvider, saleRepositoryProvider, saleLumberRepositoryProvider, dbProvider, prefsProvider);
  }

  /**
   * All eight parameter types differ, so the compiler rejects a call whose arguments are out of
   * order.
   */
  public static WorkerFactory provideSyncWorkerFactory(SyncManager syncManager,
      RequestRepository requestRepository, RequestLumberRepository requestLumberRepository,
      WarehouseRepository warehouseRepository, SaleRepository saleRepository,
      SaleLumberRepository saleLumberRepository, ForAcDatabase db, AuthPreferences prefs) {
    // Delegates to the WorkerModule object's single INSTANCE and turns a null WorkerFactory into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerModule.INSTANCE.provideSyncWorkerFactory(syncManager, requestRepository, requestLumberRepository, warehouseRepository, saleRepository, saleLumberRepository, db, prefs));
  }
}
