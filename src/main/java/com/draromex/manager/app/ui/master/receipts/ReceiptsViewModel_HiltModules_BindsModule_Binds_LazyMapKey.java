/*
 * Stores the fully qualified name of ReceiptsViewModel as a lazy key string and declares a field
 * of that class type.
 */
package com.draromex.manager.app.ui.master.receipts;

public final class ReceiptsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel";

  static ReceiptsViewModel keepFieldType;
}
