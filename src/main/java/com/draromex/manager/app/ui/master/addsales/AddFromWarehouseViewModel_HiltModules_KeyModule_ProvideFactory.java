/*
 * Hands KeyModule's constant true to the graph as a Factory of Boolean through one shared
 * instance.
 */
package com.draromex.manager.app.ui.master.addsales;

import dagger.internal.Factory;

public final class AddFromWarehouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFromWarehouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first call, so the single instance is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFromWarehouseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddFromWarehouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFromWarehouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
