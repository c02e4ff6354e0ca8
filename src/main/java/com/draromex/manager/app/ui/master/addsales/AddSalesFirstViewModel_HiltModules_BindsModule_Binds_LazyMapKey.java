/*
 * Stores the fully qualified name of AddSalesFirstViewModel as a lazy key string and declares a
 * field of that class type.
 */
package com.draromex.manager.app.ui.master.addsales;

public final class AddSalesFirstViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel";

  static AddSalesFirstViewModel keepFieldType;
}
