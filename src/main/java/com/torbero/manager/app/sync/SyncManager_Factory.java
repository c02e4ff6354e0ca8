/*
 * Creates SyncManager objects for Dagger from ten dependencies: nine repositories and an Android
 * Context. The constructor and create() only store one provider per dependency. get() resolves
 * every provider and passes the results positionally to newInstance, which calls the SyncManager
 * constructor. The constructor, create(), newInstance and SyncManager's own constructor must keep
 * the same parameter order. All ten types differ, so a mismatch shows up as a compile error rather
 * than as swapped values.
 */
package com.torbero.manager.app.sync;

import android.content.Context;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.ReceiptsRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository;
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository;
import com.draromex.manager.app.data.repository.WarehouseTimberRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  /**
   * Only providers are stored, so building the factory resolves nothing, and each get() call asks
   * every provider again.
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
   * Context comes last in every parameter list in this class; moving it in one list means moving
   * it in all of them.
   */
  private final Provider<Context> contextProvider;

  public SyncManager_Factory(Provider<ReceiptsRepository> receiptRepositoryProvider,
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
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // are never asked and no SyncManager is constructed.
    return newInstance(receiptRepositoryProvider.get(), requestRepositoryProvider.get(), salesRepositoryProvider.get(), authRepositoryProvider.get(), warehouseRepositoryProvider.get(), warehouseTimberRepositoryProvider.get(), lookupRepoProvider.get(), editWarehouseBoardRepositoryProvider.get(), editWarehouseLogRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the ten providers and performs no lookups, so calling it
   * does not require any dependency to be ready yet.
   */
  public static SyncManager_Factory create(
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
    return new SyncManager_Factory(receiptRepositoryProvider, requestRepositoryProvider, salesRepositoryProvider, authRepositoryProvider, warehouseRepositoryProvider, warehouseTimberRepositoryProvider, lookupRepoProvider, editWarehouseBoardRepositoryProvider, editWarehouseLogRepositoryProvider, contextProvider);
  }

  /**
   * Builds a SyncManager from dependencies that are already resolved and bypasses the providers
   * entirely. Every call creates a new SyncManager, and the arguments go to its constructor in
   * exactly the order received.
   */
  public static SyncManager newInstance(ReceiptsRepository receiptRepository,
      RequestRepository requestRepository, SaleRepository salesRepository,
      AuthRepository authRepository, WarehouseRepository warehouseRepository,
      WarehouseTimberRepository warehouseTimberRepository, LookupRepository lookupRepo,
      EditWarehouseBoardRepository editWarehouseBoardRepository,
      EditWarehouseLogRepository editWarehouseLogRepository, Context context) {
    return new SyncManager(receiptRepository, requestRepository, salesRepository, authRepository, warehouseRepository, warehouseTimberRepository, lookupRepo, editWarehouseBoardRepository, editWarehouseLogRepository, context);
  }
}
