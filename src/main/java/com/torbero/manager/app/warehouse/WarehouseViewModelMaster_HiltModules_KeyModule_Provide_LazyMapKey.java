/*
 * Records the key module's lazy map key name, with a typed field that keeps the class referenced.
 */
package com.torbero.manager.app.warehouse;

public final class WarehouseViewModelMaster_HiltModules_KeyModule_Provide_LazyMapKey {
  static WarehouseViewModelMaster keepFieldType;

  public static String lazyClassKeyName = "com.torbero.manager.app.warehouse.WarehouseViewModelMaster";
}
