/*
 * Holds LoginViewModel's fully qualified class name as a string, beside a static field typed as
 * LoginViewModel.
 */
package com.torbero.manager.app.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torbero.manager.app.login.LoginViewModel";
}
