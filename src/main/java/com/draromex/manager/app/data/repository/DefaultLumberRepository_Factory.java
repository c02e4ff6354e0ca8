/*
 * Builds DefaultLumberRepository instances for Dagger from six providers: the network data source,
 * the lumber DAO, the database, auth preferences, a coroutine dispatcher and a coroutine scope.
 * The constructor only stores the providers, so no dependency is resolved until get() runs. get()
 * then asks each provider once and hands the six values to newInstance, which calls the repository
 * constructor. The class keeps no repository of its own, so every get() call builds a new one, and
 * whether the dependencies inside it are shared depends on the providers.
 */
package com.draromex.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.LumberDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultLumberRepository_Factory implements Factory<DefaultLumberRepository> {
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  private final Provider<LumberDao> localDataSourceProvider;

  private final Provider<ForAcDatabase> dbProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Stores the providers without calling them, so a failing dependency does not surface when the
   * factory is built but on the first get().
   */
  public DefaultLumberRepository_Factory(Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<LumberDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
      Provider<AuthPreferences> prefsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultLumberRepository get() {
    // Argument order must match the repository constructor; the providers are read left to right,
    // network first and scope last.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), dbProvider.get(), prefsProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static DefaultLumberRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<LumberDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
      Provider<AuthPreferences> prefsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultLumberRepository_Factory(networkDataSourceProvider, localDataSourceProvider, dbProvider, prefsProvider, dispatcherProvider, scopeProvider);
  }

  public static DefaultLumberRepository newInstance(ForAcNetworkDataSource networkDataSource,
      LumberDao localDataSource, ForAcDatabase db, AuthPreferences prefs,
      CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new DefaultLumberRepository(networkDataSource, localDataSource, db, prefs, dispatcher, scope);
  }
}
