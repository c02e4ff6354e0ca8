/*
 * Exposes KeyModule's constant true as a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide(), so they always return true.
 */
package com.draromex.manager.app.ui.master.addsales;

import dagger.internal.Factory;

public final class AddSalesFirstViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddSalesFirstViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddSalesFirstViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared factory is created when the JVM first initializes this holder class, which
   * happens on the first create() call. Later calls return that same object.
   */
  private static final class InstanceHolder {
    static final AddSalesFirstViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSalesFirstViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
