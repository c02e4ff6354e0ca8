/*
 * Supplies DefaultTimberWorkerRepository instances to Dagger, wiring in the network data source,
 * the TimberWorkerDao, the database, auth preferences, a coroutine dispatcher and a coroutine
 * scope. The providers are held from construction and read only inside get(), which resolves all
 * six in one pass and forwards them to newInstance for the actual constructor call. Nothing is
 * cached here, so each get() yields a fresh repository.
 */
package com.draromex.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.source.local.TimberWorkerDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultTimberWorkerRepository_Factory implements Factory<DefaultTimberWorkerRepository> {
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  private final Provider<TimberWorkerDao> localDataSourceProvider;

  private final Provider<ForAcDatabase> dbProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only assigns the six providers; dependency lookup is deferred to get(), so an unavailable
   * binding fails there rather than when the factory is created.
   */
  public DefaultTimberWorkerRepository_Factory(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<TimberWorkerDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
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
  public DefaultTimberWorkerRepository get() {
    // Every call reads each provider anew, in the order of the repository constructor's
    // parameters; changing that constructor means updating this call, create and newInstance
    // together.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), dbProvider.get(), prefsProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static DefaultTimberWorkerRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<TimberWorkerDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
      Provider<AuthPreferences> prefsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultTimberWorkerRepository_Factory(networkDataSourceProvider, localDataSourceProvider, dbProvider, prefsProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds the six
   * dependencies can build the repository without a factory.
   */
  public static DefaultTimberWorkerRepository newInstance(
      ForAcNetworkDataSource networkDataSource, TimberWorkerDao localDataSource, ForAcDatabase db,
      AuthPreferences prefs, CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new DefaultTimberWorkerRepository(networkDataSource, localDataSource, db, prefs, dispatcher, scope);
  }
}
