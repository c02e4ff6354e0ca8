package com.draromex.manager.app.ui.manager.editlists;

/**
 * Holds the string key used in place of the MasterViewModel class literal in the map.
 */
public final class MasterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class so it is retained under code shrinking.
  static MasterViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.MasterViewModel";
}
