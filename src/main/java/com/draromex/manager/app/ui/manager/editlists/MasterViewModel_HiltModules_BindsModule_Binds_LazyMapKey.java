/*
 * Holds the binds module's map key as MasterViewModel's full class name, which must follow any
 * rename or move.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class MasterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.MasterViewModel";

  static MasterViewModel keepFieldType;
}
