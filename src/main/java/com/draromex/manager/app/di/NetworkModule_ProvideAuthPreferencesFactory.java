/*
 * Obtains AuthPreferences by passing the Context from its provider to
 * NetworkModule.INSTANCE.provideAuthPreferences, rejecting a null result.
 */
package com.draromex.manager.app.di;

import android.content.Context;

import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AuthPreferences built from the application Context. The component keeps the single
 * instance.
 */
public final class NetworkModule_ProvideAuthPreferencesFactory implements Factory<AuthPreferences> {
  /**
   * Read only in get(), so constructing the factory needs no Context.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAuthPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return provideAuthPreferences(contextProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given provider.
   */
  public static NetworkModule_ProvideAuthPreferencesFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideAuthPreferencesFactory(contextProvider);
  }

  public static AuthPreferences provideAuthPreferences(Context context) {
    // A null from the module becomes a NullPointerException here, so callers never receive null
    // AuthPreferences.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthPreferences(context));
  }
}
