/*
 * Supplies KeyModule's entry as a boxed Boolean that is always true, and shares one stateless
 * instance through create().
 */
package com.draromex.manager.app.ui.manager.warehousetimber;

import dagger.internal.Factory;

public final class TimberStockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimberStockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimberStockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so INSTANCE is built lazily and JVM
   * class initialization keeps this thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final TimberStockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimberStockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
