/*
 * Builds AuthViewModel objects for injection: the injector keeps one factory made by create(), and
 * each get() pulls an AuthPreferences and an AuthRepository from the stored providers and hands
 * them to newInstance, which only calls the constructor.
 */
package com.draromex.manager.app.ui;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthPreferences> authPrefsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthViewModel_Factory(Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.authPrefsProvider = authPrefsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Queries both providers again on every call and returns a new view model each time, with
   * arguments in the constructor's order: preferences first, repository second.
   */
  @Override
  public AuthViewModel get() {
    return newInstance(authPrefsProvider.get(), authRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_Factory(authPrefsProvider, authRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthPreferences authPrefs,
      AuthRepository authRepository) {
    return new AuthViewModel(authPrefs, authRepository);
  }
}
