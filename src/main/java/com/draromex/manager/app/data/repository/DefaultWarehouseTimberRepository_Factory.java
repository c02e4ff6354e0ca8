/*
 * Provides DefaultWarehouseTimberRepository to Dagger from four providers: the network data source
 * (stored as apiProvider), the WarehouseTimberDao, a coroutine dispatcher and a coroutine scope.
 * Unlike the lumber and timber-worker factories, it takes no database or auth preferences. get()
 * reads all four providers and passes them to newInstance, creating a new repository on each call.
 */
package com.draromex.manager.app.data.repository;

import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.draromex.manager.app.data.source.local.WarehouseTimberDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultWarehouseTimberRepository_Factory implements Factory<DefaultWarehouseTimberRepository> {
  private final Provider<ForAcNetworkDataSource> apiProvider;

  private final Provider<WarehouseTimberDao> localDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultWarehouseTimberRepository_Factory(Provider<ForAcNetworkDataSource> apiProvider,
      Provider<WarehouseTimberDao> localDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultWarehouseTimberRepository get() {
    // Providers are read in constructor order, api first and scope last; because this class caches
    // nothing, every call returns a new repository.
    return newInstance(apiProvider.get(), localDataSourceProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static DefaultWarehouseTimberRepository_Factory create(
      Provider<ForAcNetworkDataSource> apiProvider,
      Provider<WarehouseTimberDao> localDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new DefaultWarehouseTimberRepository_Factory(apiProvider, localDataSourceProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * Builds the repository directly from already resolved values, bypassing the providers.
   */
  public static DefaultWarehouseTimberRepository newInstance(ForAcNetworkDataSource api,
      WarehouseTimberDao localDataSource, CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new DefaultWarehouseTimberRepository(api, localDataSource, dispatcher, scope);
  }
}
