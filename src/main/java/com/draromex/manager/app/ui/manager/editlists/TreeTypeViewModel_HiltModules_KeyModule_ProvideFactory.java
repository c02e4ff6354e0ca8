/*
 * Supplies KeyModule's boolean for TreeTypeViewModel through one shared factory.
 */
package com.draromex.manager.app.ui.manager.editlists;

import dagger.internal.Factory;

public final class TreeTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide, as Factory is typed on Boolean.
    return provide();
  }

  public static TreeTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TreeTypeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final TreeTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreeTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
