/*
 * Supplies DefaultWarehouseRepository objects for Dagger from five providers: a network data
 * source, a warehouse DAO, two coroutine dispatchers and a coroutine scope. Providers are stored
 * at construction and read only inside get(), which forwards the values to newInstance in
 * constructor order.
 */
package com.torbero.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.WarehouseDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultWarehouseRepository_Factory implements Factory<DefaultWarehouseRepository> {
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  private final Provider<WarehouseDao> localDataSourceProvider;

  // This provider and dispatcherIoProvider share the type CoroutineDispatcher, so the compiler
  // cannot catch them being swapped. This one must stay third and dispatcherIoProvider fourth in
  // the constructor, create, get() and newInstance alike.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultWarehouseRepository_Factory(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<WarehouseDao> localDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultWarehouseRepository get() {
    // Reads all five providers on each call and keeps nothing, so every call returns a newly
    // constructed repository.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), dispatcherProvider.get(), dispatcherIoProvider.get(), scopeProvider.get());
  }

  public static DefaultWarehouseRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<WarehouseDao> localDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultWarehouseRepository_Factory(networkDataSourceProvider, localDataSourceProvider, dispatcherProvider, dispatcherIoProvider, scopeProvider);
  }

  // Because of the two CoroutineDispatcher parameters, callers using this directly must pass the
  // general dispatcher before the IO one.
  public static DefaultWarehouseRepository newInstance(ForAcNetworkDataSource networkDataSource,
      WarehouseDao localDataSource, CoroutineDispatcher dispatcher,
      CoroutineDispatcher dispatcherIo, CoroutineScope scope) {
    return new DefaultWarehouseRepository(networkDataSource, localDataSource, dispatcher, dispatcherIo, scope);
  }
}
