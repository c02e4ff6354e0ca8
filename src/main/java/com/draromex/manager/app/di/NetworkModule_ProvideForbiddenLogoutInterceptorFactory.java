/*
 * Supplies the okhttp3 Interceptor that NetworkModule.provideForbiddenLogoutInterceptor builds
 * from an AuthRepository taken from its provider. The Call.Factory factory consumes this value
 * through its plain Interceptor parameter.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideForbiddenLogoutInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public NetworkModule_ProvideForbiddenLogoutInterceptorFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // Each call resolves the repository anew, and the interceptor is not cached here.
    return provideForbiddenLogoutInterceptor(authRepositoryProvider.get());
  }

  public static NetworkModule_ProvideForbiddenLogoutInterceptorFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkModule_ProvideForbiddenLogoutInterceptorFactory(authRepositoryProvider);
  }

  public static Interceptor provideForbiddenLogoutInterceptor(AuthRepository authRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideForbiddenLogoutInterceptor(authRepository));
  }
}
