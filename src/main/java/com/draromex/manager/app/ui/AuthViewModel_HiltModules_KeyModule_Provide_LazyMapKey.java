/*
 * Holds the same class-name key string for KeyModule's boolean entry, with a field typed to
 * AuthViewModel.
 */
package com.draromex.manager.app.ui;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.AuthViewModel";

  static AuthViewModel keepFieldType;
}
