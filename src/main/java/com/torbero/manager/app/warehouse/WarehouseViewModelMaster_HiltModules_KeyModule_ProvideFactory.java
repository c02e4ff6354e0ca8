/*
 * Supplies the constant true that KeyModule contributes for WarehouseViewModelMaster; create
 * always returns the single shared instance.
 */
package com.torbero.manager.app.warehouse;

import dagger.internal.Factory;

public final class WarehouseViewModelMaster_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WarehouseViewModelMaster_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WarehouseViewModelMaster_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so the factory instance is created only when
   * create first runs.
   */
  private static final class InstanceHolder {
    static final WarehouseViewModelMaster_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarehouseViewModelMaster_HiltModules_KeyModule_ProvideFactory();
  }
}
