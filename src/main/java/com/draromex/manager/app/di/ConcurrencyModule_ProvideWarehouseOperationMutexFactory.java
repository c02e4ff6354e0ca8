package com.draromex.manager.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.sync.Mutex;

/**
 * Supplies the warehouse operation Mutex. The component keeps the single instance; get() asks the
 * module again each time.
 */
public final class ConcurrencyModule_ProvideWarehouseOperationMutexFactory implements Factory<Mutex> {
  @Override
  public Mutex get() {
    return provideWarehouseOperationMutex();
  }

  public static ConcurrencyModule_ProvideWarehouseOperationMutexFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null, so null is never injected.
   */
  public static Mutex provideWarehouseOperationMutex() {
    return Preconditions.checkNotNullFromProvides(ConcurrencyModule.INSTANCE.provideWarehouseOperationMutex());
  }

  private static final class InstanceHolder {
    static final ConcurrencyModule_ProvideWarehouseOperationMutexFactory INSTANCE = new ConcurrencyModule_ProvideWarehouseOperationMutexFactory();
  }
}
