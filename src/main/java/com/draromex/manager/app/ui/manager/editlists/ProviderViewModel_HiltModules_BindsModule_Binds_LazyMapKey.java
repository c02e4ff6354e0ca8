package com.draromex.manager.app.ui.manager.editlists;

/**
 * Must equal ProviderViewModel's fully qualified name, or lookup by this key fails.
 */
public final class ProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class so it is retained under code shrinking.
  static ProviderViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.editlists.ProviderViewModel";
}
