/*
 * Supplies the TokenAuthenticator by passing AuthPreferences and an AuthRepository from their
 * providers to NetworkModule.provideTokenAuthenticator. The result becomes the second argument of
 * the Call.Factory factory. It takes the same AuthPreferences type as the auth interceptor factory
 * and the same AuthRepository type as the forbidden-logout interceptor factory.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.torbero.manager.app.data.userdata.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final Provider<AuthPreferences> prefsProvider;

  /**
   * The repository provider is kept separate from the preferences provider, and the two are
   * resolved in that order.
   */
  private final Provider<AuthRepository> repositoryProvider;

  public NetworkModule_ProvideTokenAuthenticatorFactory(Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Both dependencies are resolved on each call, preferences first, and the authenticator is not
    // stored here.
    return provideTokenAuthenticator(prefsProvider.get(), repositoryProvider.get());
  }

  public static NetworkModule_ProvideTokenAuthenticatorFactory create(
      Provider<AuthPreferences> prefsProvider, Provider<AuthRepository> repositoryProvider) {
    return new NetworkModule_ProvideTokenAuthenticatorFactory(prefsProvider, repositoryProvider);
  }

  public static TokenAuthenticator provideTokenAuthenticator(AuthPreferences prefs,
      AuthRepository repository) {
    // Throws NullPointerException if the module returns a null authenticator.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenAuthenticator(prefs, repository));
  }
}
