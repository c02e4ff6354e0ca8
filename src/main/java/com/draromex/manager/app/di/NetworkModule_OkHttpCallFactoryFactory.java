/*
 * Builds the okhttp3 Call.Factory used for network calls by gathering an AuthInterceptor, a
 * TokenAuthenticator and a second Interceptor from their providers and passing all three to
 * NetworkModule.okHttpCallFactory. The second interceptor has the plain Interceptor type that
 * NetworkModule_ProvideForbiddenLogoutInterceptorFactory produces, and the other two types match
 * the auth interceptor and token authenticator factories. Those factories must therefore be
 * resolvable before this one can produce a value.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.userdata.AuthInterceptor;
import com.torbero.manager.app.data.userdata.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;
import okhttp3.Interceptor;

public final class NetworkModule_OkHttpCallFactoryFactory implements Factory<Call.Factory> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Held only as the generic okhttp3 Interceptor type, so the graph matches it by that type alone.
   */
  private final Provider<Interceptor> forbiddenLogoutInterceptorProvider;

  public NetworkModule_OkHttpCallFactoryFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Interceptor> forbiddenLogoutInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.forbiddenLogoutInterceptorProvider = forbiddenLogoutInterceptorProvider;
  }

  @Override
  public Call.Factory get() {
    // All three providers are queried on every call, in the same order as the okHttpCallFactory
    // parameters, and nothing is cached.
    return okHttpCallFactory(authInterceptorProvider.get(), tokenAuthenticatorProvider.get(), forbiddenLogoutInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpCallFactoryFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Interceptor> forbiddenLogoutInterceptorProvider) {
    return new NetworkModule_OkHttpCallFactoryFactory(authInterceptorProvider, tokenAuthenticatorProvider, forbiddenLogoutInterceptorProvider);
  }

  public static Call.Factory okHttpCallFactory(AuthInterceptor authInterceptor,
      TokenAuthenticator tokenAuthenticator, Interceptor forbiddenLogoutInterceptor) {
    // Throws NullPointerException if the module returns a null Call.Factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpCallFactory(authInterceptor, tokenAuthenticator, forbiddenLogoutInterceptor));
  }
}
