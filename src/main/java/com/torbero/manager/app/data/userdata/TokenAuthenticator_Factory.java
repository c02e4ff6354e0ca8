/*
 * Builds TokenAuthenticator objects for Dagger from one AuthPreferences provider and one
 * AuthRepository provider. get() resolves both providers on every call and passes the results to
 * the static newInstance, which the caller can also use directly when it already holds both
 * dependencies.
 */
package com.torbero.manager.app.data.userdata;

import com.torbero.manager.app.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public TokenAuthenticator_Factory(Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Both providers are asked again on each call, so whether two authenticators share the same
    // preferences or repository depends on how those providers are scoped.
    return newInstance(prefsProvider.get(), repositoryProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new TokenAuthenticator_Factory(prefsProvider, repositoryProvider);
  }

  public static TokenAuthenticator newInstance(AuthPreferences prefs, AuthRepository repository) {
    return new TokenAuthenticator(prefs, repository);
  }
}
