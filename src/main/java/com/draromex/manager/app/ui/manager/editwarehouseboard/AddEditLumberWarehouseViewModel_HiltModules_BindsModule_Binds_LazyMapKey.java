package com.draromex.manager.app.ui.manager.editwarehouseboard;

/**
 * If the view model is renamed or moved, this string must change with it.
 */
public final class AddEditLumberWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class so it is retained under code shrinking.
  static AddEditLumberWarehouseViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel";
}
