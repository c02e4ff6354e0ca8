/*
 * Holds FirstFillViewModel's fully qualified name as its string map key; the typed field starts
 * null.
 */
package com.draromex.manager.app.ui.master.addeditreceipts;

public final class FirstFillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel";

  static FirstFillViewModel keepFieldType = null;
}
