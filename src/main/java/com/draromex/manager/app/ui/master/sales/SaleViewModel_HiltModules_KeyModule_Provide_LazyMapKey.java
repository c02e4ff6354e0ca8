/*
 * Records SaleViewModel's fully qualified name for the KeyModule map key; keepFieldType only
 * references that type.
 */
package com.draromex.manager.app.ui.master.sales;

public final class SaleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static SaleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.draromex.manager.app.ui.master.sales.SaleViewModel";
}
