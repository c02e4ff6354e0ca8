/*
 * Builds DefaultSalesRepository objects for Dagger from eleven dependency providers. The
 * constructor and create only keep the providers. Each get() call asks every provider for one
 * value and passes the values, in constructor order, to newInstance, which calls the repository
 * constructor. This class caches nothing, so whether a dependency is shared between repositories
 * is decided by the binding behind each provider.
 */
package com.torbero.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.AgentDao;
import com.torbero.manager.app.data.source.local.BreedsDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.SaleDao;
import com.torbero.manager.app.data.source.local.SaleLumberDao;
import com.torbero.manager.app.data.source.local.VarietiesDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.source.local.MasterDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suppresses unchecked, raw-type and Kotlin-internal warnings for the whole class and has no
 * effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultSalesRepository_Factory implements Factory<DefaultSalesRepository> {
  // Each field is final and set once by the constructor. Holding providers rather than values
  // means no dependency is created until get() runs.
  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  private final Provider<SaleDao> localDataSourceProvider;

  private final Provider<SaleLumberDao> saleLumberDaoProvider;

  private final Provider<ForAcDatabase> dbProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<AgentDao> agentDaoProvider;

  private final Provider<BreedsDao> breedDaoProvider;

  private final Provider<MasterDao> masterDaoProvider;

  private final Provider<VarietiesDao> varietyDaoProvider;

  // The dispatcher and scope are only forwarded. Which dispatcher and scope arrive is fixed by the
  // bindings that supply these two providers.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultSalesRepository_Factory(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<SaleDao> localDataSourceProvider,
      Provider<SaleLumberDao> saleLumberDaoProvider, Provider<ForAcDatabase> dbProvider,
      Provider<AuthPreferences> prefsProvider, Provider<AgentDao> agentDaoProvider,
      Provider<BreedsDao> breedDaoProvider, Provider<MasterDao> masterDaoProvider,
      Provider<VarietiesDao> varietyDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.saleLumberDaoProvider = saleLumberDaoProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.breedDaoProvider = breedDaoProvider;
    this.masterDaoProvider = masterDaoProvider;
    this.varietyDaoProvider = varietyDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultSalesRepository get() {
    // Every provider is read again on each call, so each get() builds a new repository. All eleven
    // argument types differ, so an argument out of place is a compile error rather than a silent
    // mis-wiring.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), saleLumberDaoProvider.get(), dbProvider.get(), prefsProvider.get(), agentDaoProvider.get(), breedDaoProvider.get(), masterDaoProvider.get(), varietyDaoProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  // Only wraps the providers in a new factory and calls none of them. A provider that would fail
  // therefore fails later, at get().
  public static DefaultSalesRepository_Factory create(
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<SaleDao> localDataSourceProvider,
      Provider<SaleLumberDao> saleLumberDaoProvider, Provider<ForAcDatabase> dbProvider,
      Provider<AuthPreferences> prefsProvider, Provider<AgentDao> agentDaoProvider,
      Provider<BreedsDao> breedDaoProvider, Provider<MasterDao> masterDaoProvider,
      Provider<VarietiesDao> varietyDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultSalesRepository_Factory(networkDataSourceProvider, localDataSourceProvider, saleLumberDaoProvider, dbProvider, prefsProvider, agentDaoProvider, breedDaoProvider, masterDaoProvider, varietyDaoProvider, dispatcherProvider, scopeProvider);
  }

  // Builds the repository from values the caller already holds, skipping the providers. get()
  // funnels through here, so the constructor call exists in one place.
  public static DefaultSalesRepository newInstance(ForAcNetworkDataSource networkDataSource,
      SaleDao localDataSource, SaleLumberDao saleLumberDao, ForAcDatabase db,
      AuthPreferences prefs, AgentDao agentDao, BreedsDao breedDao, MasterDao masterDao,
      VarietiesDao varietyDao, CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new DefaultSalesRepository(networkDataSource, localDataSource, saleLumberDao, db, prefs, agentDao, breedDao, masterDao, varietyDao, dispatcher, scope);
  }
}
