/*
 * Dagger factory for KeyModule's Boolean map entry: get and provide both return
 * KeyModule.provide(), which is true, and create always returns one shared instance.
 */
package com.draromex.manager.app.ui.manager.requests;

import dagger.internal.Factory;

public final class RequestViewModelManager_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestViewModelManager_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestViewModelManager_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    static final RequestViewModelManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestViewModelManager_HiltModules_KeyModule_ProvideFactory();
  }
}
