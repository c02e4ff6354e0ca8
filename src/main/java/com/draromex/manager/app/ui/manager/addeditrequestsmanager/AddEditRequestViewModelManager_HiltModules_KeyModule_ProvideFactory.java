/*
 * Wraps KeyModule's true entry for AddEditRequestViewModelManager as a Factory of Boolean.
 * create() returns one shared instance, and get() boxes the value from provide(), which forwards
 * to KeyModule.provide().
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import dagger.internal.Factory;

public final class AddEditRequestViewModelManager_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEditRequestViewModelManager_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditRequestViewModelManager_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on first access, so the one instance is created at the first create() call and
   * reused afterwards.
   */
  private static final class InstanceHolder {
    static final AddEditRequestViewModelManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditRequestViewModelManager_HiltModules_KeyModule_ProvideFactory();
  }
}
