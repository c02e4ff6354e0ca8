/*
 * Keeps the class-name string used as the lazy map key for AddEditRequestViewModelManager's
 * ViewModel binding, with a field typed to that class.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

public final class AddEditRequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager";

  static AddEditRequestViewModelManager keepFieldType;
}
