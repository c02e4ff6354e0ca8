/*
 * Holds the binds module's map key as FactoryEditViewModel's full class name, which must follow
 * any rename or move of the class.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class FactoryEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel";

  static FactoryEditViewModel keepFieldType;
}
