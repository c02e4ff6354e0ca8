/*
 * Holds the binds module's map key as BoardSortViewModel's full class name, which must follow any
 * rename or move.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class BoardSortViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel";

  static BoardSortViewModel keepFieldType;
}
