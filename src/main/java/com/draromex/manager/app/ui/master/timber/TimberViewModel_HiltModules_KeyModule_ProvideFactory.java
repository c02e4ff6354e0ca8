/*
 * Supplies the KeyModule flag through Dagger's Factory interface by delegating to
 * KeyModule.provide, using one shared instance.
 */
package com.draromex.manager.app.ui.master.timber;

import dagger.internal.Factory;

public final class TimberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final TimberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
