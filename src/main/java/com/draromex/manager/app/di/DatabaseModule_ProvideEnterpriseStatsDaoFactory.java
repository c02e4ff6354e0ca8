/*
 * Gets an EnterpriseStatsDao by passing the ForAcDatabase from its provider to
 * DatabaseModule.INSTANCE.provideEnterpriseStatsDao and checking the answer for null.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.EnterpriseStatsDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EnterpriseStatsDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideEnterpriseStatsDaoFactory implements Factory<EnterpriseStatsDao> {
  /**
   * Not read in the constructor; the database is requested only when get() runs.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideEnterpriseStatsDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnterpriseStatsDao get() {
    return provideEnterpriseStatsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideEnterpriseStatsDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEnterpriseStatsDaoFactory(databaseProvider);
  }

  public static EnterpriseStatsDao provideEnterpriseStatsDao(ForAcDatabase database) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so no
    // caller receives a null EnterpriseStatsDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEnterpriseStatsDao(database));
  }
}
