/*
 * Builds the SyncManager by collecting ten dependencies (nine repositories and an Android Context)
 * from their providers and passing them to NetworkModule.provideSyncManager. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. The worker factory in
 * WorkerModule takes a SyncManager as its first input, so it depends on this binding being
 * available.
 */
package com.draromex.manager.app.di;

import android.content.Context;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.ReceiptsRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.sync.SyncManager;
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository;
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository;
import com.draromex.manager.app.data.repository.WarehouseTimberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  /**
   * The providers are stored in the same order as the module method's parameters, which keeps the
   * get() call a one-to-one mapping from field to argument.
   */
  private final Provider<ReceiptsRepository> receiptRepositoryProvider;

  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<SaleRepository> salesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<WarehouseTimberRepository> warehouseTimberRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider;

  private final Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider;

  /**
   * Context is the last dependency and the only one that is not a repository.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers, so building the factory is cheap and does not touch any repository
   * or the Context.
   */
  public NetworkModule_ProvideSyncManagerFactory(
      Provider<ReceiptsRepository> receiptRepositoryProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<SaleRepository> salesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<WarehouseTimberRepository> warehouseTimberRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider,
      Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider,
      Provider<Context> contextProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.salesRepositoryProvider = salesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.warehouseTimberRepositoryProvider = warehouseTimberRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.editWarehouseBoardRepositoryProvider = editWarehouseBoardRepositoryProvider;
    this.editWarehouseLogRepositoryProvider = editWarehouseLogRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncManager get() {
    // All ten providers are queried left to right on each call before the module runs, so an
    // exception from any provider stops the call before provideSyncManager is reached. No
    // SyncManager is cached here, so two get() calls produce two module calls.
    return provideSyncManager(receiptRepositoryProvider.get(), requestRepositoryProvider.get(), salesRepositoryProvider.get(), authRepositoryProvider.get(), warehouseRepositoryProvider.get(), warehouseTimberRepositoryProvider.get(), lookupRepoProvider.get(), editWarehouseBoardRepositoryProvider.get(), editWarehouseLogRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same ten providers in the same
   * order.
   */
  public static NetworkModule_ProvideSyncManagerFactory create(
      Provider<ReceiptsRepository> receiptRepositoryProvider,
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<SaleRepository> salesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<WarehouseTimberRepository> warehouseTimberRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider,
      Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSyncManagerFactory(receiptRepositoryProvider, requestRepositoryProvider, salesRepositoryProvider, authRepositoryProvider, warehouseRepositoryProvider, warehouseTimberRepositoryProvider, lookupRepoProvider, editWarehouseBoardRepositoryProvider, editWarehouseLogRepositoryProvider, contextProvider);
  }

  /**
   * The ten parameters all have different types, so passing arguments in the wrong order fails to
   * compile rather than silently binding the wrong repository.
   */
  public static SyncManager provideSyncManager(ReceiptsRepository receiptRepository,
      RequestRepository requestRepository, SaleRepository salesRepository,
      AuthRepository authRepository, WarehouseRepository warehouseRepository,
      WarehouseTimberRepository warehouseTimberRepository, LookupRepository lookupRepo,
      EditWarehouseBoardRepository editWarehouseBoardRepository,
      EditWarehouseLogRepository editWarehouseLogRepository, Context context) {
    // Delegates to the NetworkModule object's single INSTANCE. A null SyncManager is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSyncManager(receiptRepository, requestRepository, salesRepository, authRepository, warehouseRepository, warehouseTimberRepository, lookupRepo, editWarehouseBoardRepository, editWarehouseLogRepository, context));
  }
}
