/*
 * Builds EnterpriseStatsRepository for Dagger from three providers: the network data source, an
 * EnterpriseStatsDao and an Android Context. Unlike the other repository factories here, it
 * supplies no coroutine dispatcher or scope. get() resolves all three providers and passes them to
 * newInstance, so each call creates a new repository.
 */
package com.draromex.manager.app.data.repository;

import android.content.Context;

import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterpriseStatsRepository_Factory implements Factory<EnterpriseStatsRepository> {
  private final Provider<ForAcNetworkDataSource> apiProvider;

  private final Provider<EnterpriseStatsDao> daoProvider;

  private final Provider<Context> contextProvider;

  public EnterpriseStatsRepository_Factory(Provider<ForAcNetworkDataSource> apiProvider,
      Provider<EnterpriseStatsDao> daoProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnterpriseStatsRepository get() {
    // The Context is resolved on every call like the other dependencies; which Context instance
    // arrives depends on its binding.
    return newInstance(apiProvider.get(), daoProvider.get(), contextProvider.get());
  }

  public static EnterpriseStatsRepository_Factory create(
      Provider<ForAcNetworkDataSource> apiProvider, Provider<EnterpriseStatsDao> daoProvider,
      Provider<Context> contextProvider) {
    return new EnterpriseStatsRepository_Factory(apiProvider, daoProvider, contextProvider);
  }

  /**
   * A caller that already holds a Context, the DAO and the network source can construct the
   * repository directly through this method.
   */
  public static EnterpriseStatsRepository newInstance(ForAcNetworkDataSource api,
      EnterpriseStatsDao dao, Context context) {
    return new EnterpriseStatsRepository(api, dao, context);
  }
}
