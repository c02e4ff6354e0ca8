package com.draromex.manager.app.ui.manager.editwarehouseboard;

/**
 * This duplicates the binds key, and both must name the same fully qualified class.
 */
public final class AddEditLumberWarehouseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class so it is retained under code shrinking.
  static AddEditLumberWarehouseViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel";
}
