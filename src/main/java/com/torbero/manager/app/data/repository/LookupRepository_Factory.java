/*
 * Constructs LookupRepository for Dagger from ten providers: the network data source, seven DAOs,
 * auth preferences and a coroutine dispatcher. The constructor and create only store the
 * providers. get() pulls one value from each, in declaration order, and forwards them to
 * newInstance, which invokes the LookupRepository constructor. Unlike the sales and warehouse
 * factories, no coroutine scope is passed.
 */
package com.torbero.manager.app.data.repository;

import com.torbero.manager.app.data.source.local.AgentDao;
import com.torbero.manager.app.data.source.local.BreedsDao;
import com.torbero.manager.app.data.source.local.CarrierDao;
import com.torbero.manager.app.data.source.local.VarietiesDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.source.local.FactoryDao;
import com.draromex.manager.app.data.source.local.MasterDao;
import com.draromex.manager.app.data.source.local.ProviderDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LookupRepository_Factory implements Factory<LookupRepository> {
  private final Provider<ForAcNetworkDataSource> dataSourceProvider;

  private final Provider<AgentDao> agentDaoProvider;

  private final Provider<CarrierDao> carrierDaoProvider;

  // Holds VarietiesDao values and feeds the fourth constructor argument. When wiring, go by the
  // declared type, not the field name.
  private final Provider<VarietiesDao> treeTypeDaoProvider;

  // Holds BreedsDao values and feeds the fifth constructor argument, next to the VarietiesDao one.
  private final Provider<BreedsDao> boardSortDaoProvider;

  // ProviderDao is a DAO type carried inside Dagger's Provider; the two are unrelated apart from
  // the shared word.
  private final Provider<ProviderDao> providerDaoProvider;

  private final Provider<AuthPreferences> preferencesProvider;

  private final Provider<MasterDao> masterDaoProvider;

  // FactoryDao is a DAO type, distinct from the Dagger Factory interface this class implements.
  private final Provider<FactoryDao> factoryDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LookupRepository_Factory(Provider<ForAcNetworkDataSource> dataSourceProvider,
      Provider<AgentDao> agentDaoProvider, Provider<CarrierDao> carrierDaoProvider,
      Provider<VarietiesDao> treeTypeDaoProvider, Provider<BreedsDao> boardSortDaoProvider,
      Provider<ProviderDao> providerDaoProvider, Provider<AuthPreferences> preferencesProvider,
      Provider<MasterDao> masterDaoProvider, Provider<FactoryDao> factoryDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.carrierDaoProvider = carrierDaoProvider;
    this.treeTypeDaoProvider = treeTypeDaoProvider;
    this.boardSortDaoProvider = boardSortDaoProvider;
    this.providerDaoProvider = providerDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.masterDaoProvider = masterDaoProvider;
    this.factoryDaoProvider = factoryDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LookupRepository get() {
    // Calls each of the ten providers once per invocation. The ten types are all distinct, so a
    // misordered argument fails to compile instead of mis-wiring.
    return newInstance(dataSourceProvider.get(), agentDaoProvider.get(), carrierDaoProvider.get(), treeTypeDaoProvider.get(), boardSortDaoProvider.get(), providerDaoProvider.get(), preferencesProvider.get(), masterDaoProvider.get(), factoryDaoProvider.get(), dispatcherProvider.get());
  }

  // Static entry that only captures the providers; no DAO or data source is resolved until get().
  public static LookupRepository_Factory create(
      Provider<ForAcNetworkDataSource> dataSourceProvider, Provider<AgentDao> agentDaoProvider,
      Provider<CarrierDao> carrierDaoProvider, Provider<VarietiesDao> treeTypeDaoProvider,
      Provider<BreedsDao> boardSortDaoProvider, Provider<ProviderDao> providerDaoProvider,
      Provider<AuthPreferences> preferencesProvider, Provider<MasterDao> masterDaoProvider,
      Provider<FactoryDao> factoryDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LookupRepository_Factory(dataSourceProvider, agentDaoProvider, carrierDaoProvider, treeTypeDaoProvider, boardSortDaoProvider, providerDaoProvider, preferencesProvider, masterDaoProvider, factoryDaoProvider, dispatcherProvider);
  }

  // Lets callers that already hold every dependency build the repository without providers. The
  // parameter order must match the LookupRepository constructor.
  public static LookupRepository newInstance(ForAcNetworkDataSource dataSource,
      AgentDao agentDao, CarrierDao carrierDao, VarietiesDao treeTypeDao, BreedsDao boardSortDao,
      ProviderDao providerDao, AuthPreferences preferences, MasterDao masterDao,
      FactoryDao factoryDao, CoroutineDispatcher dispatcher) {
    return new LookupRepository(dataSource, agentDao, carrierDao, treeTypeDao, boardSortDao, providerDao, preferences, masterDao, factoryDao, dispatcher);
  }
}
