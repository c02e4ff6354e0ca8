/*
 * Supplies an AuthInterceptor by taking AuthPreferences from its provider and passing them to
 * NetworkModule.provideAuthInterceptor. The result feeds the Call.Factory factory as its first
 * argument.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.userdata.AuthInterceptor;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<AuthPreferences> prefsProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(Provider<AuthPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The preferences are resolved again on each call, and no interceptor is stored here.
    return provideAuthInterceptor(prefsProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(
      Provider<AuthPreferences> prefsProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(prefsProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(AuthPreferences prefs) {
    // A null interceptor from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(prefs));
  }
}
