/*
 * Supplies DefaultReceiptsRepository instances from eleven providers: the network source, the
 * database and its DAOs, auth preferences, a dispatcher and a scope. create() or the constructor
 * stores the providers. Each get() resolves every provider once and passes the values through
 * newInstance() to the repository constructor. No provider is called before get(), so building the
 * factory does not trigger any of them.
 */
package com.torbero.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.CarrierDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.ReceiptDao;
import com.torbero.manager.app.data.source.local.TimberDao;
import com.torbero.manager.app.data.source.local.VarietiesDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.source.local.MasterDao;
import com.draromex.manager.app.data.source.local.ProviderDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Never caches a built repository; if reuse is wanted, it has to happen in whatever calls get().
 */
public final class DefaultReceiptsRepository_Factory implements Factory<DefaultReceiptsRepository> {
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  /**
   * Despite its name, this provider yields the ReceiptDao, which the repository receives as its
   * local data source.
   */
  private final Provider<ReceiptDao> localDataSourceProvider;

  private final Provider<ForAcDatabase> dbProvider;

  /**
   * Yields a TimberDao, passed in the receiptTimberDao position.
   */
  private final Provider<TimberDao> receiptTimberDaoProvider;

  private final Provider<ProviderDao> providerDaoProvider;

  private final Provider<CarrierDao> carrierDaoProvider;

  /**
   * Yields a VarietiesDao, passed in the treeTypeDao position.
   */
  private final Provider<VarietiesDao> treeTypeDaoProvider;

  private final Provider<MasterDao> masterDaoProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only assigns fields; a null provider goes unnoticed until get() dereferences it and throws
   * NullPointerException.
   */
  public DefaultReceiptsRepository_Factory(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<ReceiptDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
      Provider<TimberDao> receiptTimberDaoProvider, Provider<ProviderDao> providerDaoProvider,
      Provider<CarrierDao> carrierDaoProvider, Provider<VarietiesDao> treeTypeDaoProvider,
      Provider<MasterDao> masterDaoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dbProvider = dbProvider;
    this.receiptTimberDaoProvider = receiptTimberDaoProvider;
    this.providerDaoProvider = providerDaoProvider;
    this.carrierDaoProvider = carrierDaoProvider;
    this.treeTypeDaoProvider = treeTypeDaoProvider;
    this.masterDaoProvider = masterDaoProvider;
    this.prefsProvider = prefsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultReceiptsRepository get() {
    // Arguments are evaluated left to right, so the network source is resolved first and the scope
    // last. An exception from any provider ends the call after the earlier providers have already
    // run. Every successful call returns a new DefaultReceiptsRepository.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), dbProvider.get(), receiptTimberDaoProvider.get(), providerDaoProvider.get(), carrierDaoProvider.get(), treeTypeDaoProvider.get(), masterDaoProvider.get(), prefsProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static DefaultReceiptsRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<ReceiptDao> localDataSourceProvider, Provider<ForAcDatabase> dbProvider,
      Provider<TimberDao> receiptTimberDaoProvider, Provider<ProviderDao> providerDaoProvider,
      Provider<CarrierDao> carrierDaoProvider, Provider<VarietiesDao> treeTypeDaoProvider,
      Provider<MasterDao> masterDaoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new DefaultReceiptsRepository_Factory(networkDataSourceProvider, localDataSourceProvider, dbProvider, receiptTimberDaoProvider, providerDaoProvider, carrierDaoProvider, treeTypeDaoProvider, masterDaoProvider, prefsProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * Builds the repository from ready values without going through providers. The eleven parameters
   * follow the DefaultReceiptsRepository constructor order, with the network source first and the
   * scope last.
   */
  public static DefaultReceiptsRepository newInstance(
      ForAcNetworkDataSource networkDataSource, ReceiptDao localDataSource, ForAcDatabase db,
      TimberDao receiptTimberDao, ProviderDao providerDao, CarrierDao carrierDao,
      VarietiesDao treeTypeDao, MasterDao masterDao, AuthPreferences prefs,
      CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new DefaultReceiptsRepository(networkDataSource, localDataSource, db, receiptTimberDao, providerDao, carrierDao, treeTypeDao, masterDao, prefs, dispatcher, scope);
  }
}
