/*
 * Stores the fully qualified name of AddSaleFinishViewModel as a lazy map key string, and declares
 * a field of that class type.
 */
package com.draromex.manager.app.ui.master.addsales;

public final class AddSaleFinishViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel";

  static AddSaleFinishViewModel keepFieldType;
}
