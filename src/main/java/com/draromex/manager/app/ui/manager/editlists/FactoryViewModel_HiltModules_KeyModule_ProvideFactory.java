/*
 * Supplies the key module's true value to Dagger through one shared factory instance.
 */
package com.draromex.manager.app.ui.manager.editlists;

import dagger.internal.Factory;

public final class FactoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FactoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so every caller gets the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FactoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FactoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FactoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
