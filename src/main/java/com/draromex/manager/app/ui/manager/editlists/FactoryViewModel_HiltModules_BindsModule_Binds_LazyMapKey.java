/*
 * Holds the binds module's map key as FactoryViewModel's full class name, which must follow any
 * rename or move.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class FactoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.FactoryViewModel";

  static FactoryViewModel keepFieldType;
}
