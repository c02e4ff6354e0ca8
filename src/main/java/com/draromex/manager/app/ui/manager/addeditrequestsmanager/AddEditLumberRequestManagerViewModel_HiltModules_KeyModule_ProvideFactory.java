/*
 * Exposes KeyModule's true entry for AddEditLumberRequestManagerViewModel as a Factory of Boolean.
 * create() hands out one shared instance, and get() boxes the result of provide(), which forwards
 * to KeyModule.provide().
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import dagger.internal.Factory;

public final class AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditLumberRequestManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class initialised on first access, so the single instance is built once, at the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
