/*
 * Supplies the key module's true value to Dagger through one shared factory instance.
 */
package com.draromex.manager.app.ui.manager.editlists;

import dagger.internal.Factory;

public final class BoardSortViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoardSortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so every caller gets the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoardSortViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BoardSortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoardSortViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
