/*
 * Holds the binds module's map key as MasterEditViewModel's full class name, which must follow any
 * rename or move.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class MasterEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel";

  static MasterEditViewModel keepFieldType;
}
