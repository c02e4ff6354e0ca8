/*
 * Records the class name used as the lazy map key, plus a field that keeps the class type
 * referenced.
 */
package com.torbero.manager.app.warehouse;

public final class WarehouseViewModelMaster_HiltModules_BindsModule_Binds_LazyMapKey {
  static WarehouseViewModelMaster keepFieldType;

  public static String lazyClassKeyName = "com.torbero.manager.app.warehouse.WarehouseViewModelMaster";
}
