/*
 * Wraps KeyModule's constant true in a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide().
 */
package com.draromex.manager.app.ui.master.receipts;

import dagger.internal.Factory;

public final class ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared factory is built when the JVM first initializes this holder class, which
   * happens on the first create() call.
   */
  private static final class InstanceHolder {
    static final ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
