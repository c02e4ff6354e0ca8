/*
 * Records TimberViewModel's fully qualified name for the KeyModule map key; keepFieldType only
 * references that type.
 */
package com.draromex.manager.app.ui.master.timber;

public final class TimberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TimberViewModel keepFieldType;

  public static String lazyClassKeyName = "com.draromex.manager.app.ui.master.timber.TimberViewModel";
}
