/*
 * Creates EditWarehouseBoardRepository for Dagger from six providers: the network data source, an
 * EditWarehouseBoard local source, a WarehouseDao held under the name warehouseLumberDaoProvider,
 * a WarehouseRepository, a coroutine dispatcher and a coroutine scope. The repository therefore
 * depends on another repository as well as on two local sources. The providers are stored at
 * construction and resolved only in get(), which forwards the six values to newInstance. No
 * instance is cached, so each get() builds a new repository.
 */
package com.draromex.manager.app.data.repository;

import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.source.local.WarehouseDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.draromex.manager.app.data.source.local.EditWarehouseBoard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class EditWarehouseBoardRepository_Factory implements Factory<EditWarehouseBoardRepository> {
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  private final Provider<EditWarehouseBoard> localDataSourceProvider;

  /**
   * The type is WarehouseDao even though the name says lumber, so match by type when rewiring this
   * dependency.
   */
  private final Provider<WarehouseDao> warehouseLumberDaoProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only assigns the providers; a failing dependency surfaces when get() resolves it, not here.
   */
  public EditWarehouseBoardRepository_Factory(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<EditWarehouseBoard> localDataSourceProvider,
      Provider<WarehouseDao> warehouseLumberDaoProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.warehouseLumberDaoProvider = warehouseLumberDaoProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EditWarehouseBoardRepository get() {
    // The WarehouseRepository is resolved here alongside the two local sources, so building this
    // repository also obtains a warehouse repository; the argument order follows the constructor.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), warehouseLumberDaoProvider.get(), warehouseRepositoryProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static EditWarehouseBoardRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<EditWarehouseBoard> localDataSourceProvider,
      Provider<WarehouseDao> warehouseLumberDaoProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new EditWarehouseBoardRepository_Factory(networkDataSourceProvider, localDataSourceProvider, warehouseLumberDaoProvider, warehouseRepositoryProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * The arguments are positional: network source, edit-board source, warehouse DAO, warehouse
   * repository, dispatcher, then scope.
   */
  public static EditWarehouseBoardRepository newInstance(ForAcNetworkDataSource networkDataSource,
      EditWarehouseBoard localDataSource, WarehouseDao warehouseLumberDao,
      WarehouseRepository warehouseRepository, CoroutineDispatcher dispatcher,
      CoroutineScope scope) {
    return new EditWarehouseBoardRepository(networkDataSource, localDataSource, warehouseLumberDao, warehouseRepository, dispatcher, scope);
  }
}
