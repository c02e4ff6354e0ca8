/*
 * Produces DefaultRequestsRepository instances from eleven providers: the database, request and
 * lumber DAOs, the network source, auth preferences, agent, breed, master and variety DAOs, a
 * dispatcher and a scope. The providers are stored at construction and only called inside get(),
 * which passes their values through newInstance() to the repository constructor. Unlike the
 * receipts factory, the database provider comes first in every parameter list here.
 */
package com.torbero.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.AgentDao;
import com.torbero.manager.app.data.source.local.BreedsDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.RequestDao;
import com.torbero.manager.app.data.source.local.RequestLumberDao;
import com.torbero.manager.app.data.source.local.VarietiesDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.source.local.MasterDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only state is the eleven final provider references; it keeps no built repository between
 * calls.
 */
public final class DefaultRequestsRepository_Factory implements Factory<DefaultRequestsRepository> {
  private final Provider<ForAcDatabase> dbProvider;

  private final Provider<RequestLumberDao> requestLumberDaoProvider;

  private final Provider<ForAcNetworkDataSource> networkDataSourceProvider;

  /**
   * Despite its name, this provider yields the RequestDao, which the repository treats as its
   * local data source.
   */
  private final Provider<RequestDao> localDataSourceProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<AgentDao> agentDaoProvider;

  /**
   * Yields a BreedsDao, passed in the breedDao position.
   */
  private final Provider<BreedsDao> breedDaoProvider;

  private final Provider<MasterDao> masterDaoProvider;

  /**
   * Yields a VarietiesDao, passed in the varietyDao position.
   */
  private final Provider<VarietiesDao> varietyDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Stores the providers without calling or checking them, so a null one surfaces only as a
   * NullPointerException in get().
   */
  public DefaultRequestsRepository_Factory(Provider<ForAcDatabase> dbProvider,
      Provider<RequestLumberDao> requestLumberDaoProvider,
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<RequestDao> localDataSourceProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AgentDao> agentDaoProvider, Provider<BreedsDao> breedDaoProvider,
      Provider<MasterDao> masterDaoProvider, Provider<VarietiesDao> varietyDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.dbProvider = dbProvider;
    this.requestLumberDaoProvider = requestLumberDaoProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.breedDaoProvider = breedDaoProvider;
    this.masterDaoProvider = masterDaoProvider;
    this.varietyDaoProvider = varietyDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultRequestsRepository get() {
    // Providers are called left to right, from the database to the scope. If one throws, the
    // earlier ones have already been resolved and no repository is built. A successful call always
    // returns a new DefaultRequestsRepository.
    return newInstance(dbProvider.get(), requestLumberDaoProvider.get(), networkDataSourceProvider.get(), localDataSourceProvider.get(), prefsProvider.get(), agentDaoProvider.get(), breedDaoProvider.get(), masterDaoProvider.get(), varietyDaoProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same eleven providers in the same order.
   */
  public static DefaultRequestsRepository_Factory create(Provider<ForAcDatabase> dbProvider,
      Provider<RequestLumberDao> requestLumberDaoProvider,
      Provider<ForAcNetworkDataSource> networkDataSourceProvider,
      Provider<RequestDao> localDataSourceProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AgentDao> agentDaoProvider, Provider<BreedsDao> breedDaoProvider,
      Provider<MasterDao> masterDaoProvider, Provider<VarietiesDao> varietyDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new DefaultRequestsRepository_Factory(dbProvider, requestLumberDaoProvider, networkDataSourceProvider, localDataSourceProvider, prefsProvider, agentDaoProvider, breedDaoProvider, masterDaoProvider, varietyDaoProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * Lets a caller with the dependencies already in hand skip the providers entirely. Parameter
   * order mirrors the DefaultRequestsRepository constructor, so a reordering there must be
   * repeated here and in get().
   */
  public static DefaultRequestsRepository newInstance(ForAcDatabase db,
      RequestLumberDao requestLumberDao, ForAcNetworkDataSource networkDataSource,
      RequestDao localDataSource, AuthPreferences prefs, AgentDao agentDao, BreedsDao breedDao,
      MasterDao masterDao, VarietiesDao varietyDao, CoroutineDispatcher dispatcher,
      CoroutineScope scope) {
    return new DefaultRequestsRepository(db, requestLumberDao, networkDataSource, localDataSource, prefs, agentDao, breedDao, masterDao, varietyDao, dispatcher, scope);
  }
}
