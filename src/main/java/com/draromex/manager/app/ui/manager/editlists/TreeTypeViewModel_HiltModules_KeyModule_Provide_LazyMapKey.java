package com.draromex.manager.app.ui.manager.editlists;

/**
 * Must match the binds key so both map entries agree.
 */
public final class TreeTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class so it is retained under code shrinking.
  static TreeTypeViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel";
}
