/*
 * Holds the key module's map key as CarrierViewModel's full class name, and it matches the binds
 * module's key.
 */
package com.draromex.manager.app.ui.manager.editlists;

public final class CarrierViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.CarrierViewModel";

  static CarrierViewModel keepFieldType;
}
