/*
 * Supplies KeyModule's boolean for AddEditLumberWarehouseViewModel through one shared factory.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard;

import dagger.internal.Factory;

public final class AddEditLumberWarehouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide, as Factory is typed on Boolean.
    return provide();
  }

  public static AddEditLumberWarehouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditLumberWarehouseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final AddEditLumberWarehouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditLumberWarehouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
