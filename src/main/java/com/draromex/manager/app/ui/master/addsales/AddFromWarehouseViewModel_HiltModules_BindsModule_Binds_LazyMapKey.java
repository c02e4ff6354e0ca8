/*
 * Holds AddFromWarehouseViewModel's fully qualified name as its string map key; the typed field
 * starts null.
 */
package com.draromex.manager.app.ui.master.addsales;

public final class AddFromWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel";

  static AddFromWarehouseViewModel keepFieldType = null;
}
