/*
 * Holds the class name string used as the lazy map key for BindsModule's RequestViewModelManager
 * binding.
 */
package com.draromex.manager.app.ui.manager.requests;

public final class RequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.requests.RequestViewModelManager";

  static RequestViewModelManager keepFieldType;
}
