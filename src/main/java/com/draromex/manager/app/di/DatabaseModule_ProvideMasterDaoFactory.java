/*
 * Supplies the MasterDao that DatabaseModule.INSTANCE.provideMasterDao creates from a
 * ForAcDatabase, failing fast on null.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.MasterDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies MasterDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideMasterDaoFactory implements Factory<MasterDao> {
  /**
   * Stored as given and read only in get(); the constructor does no database work.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideMasterDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MasterDao get() {
    return provideMasterDao(databaseProvider.get());
  }

  /**
   * Gives the same result as the public constructor: a fresh factory wrapping the given provider.
   */
  public static DatabaseModule_ProvideMasterDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMasterDaoFactory(databaseProvider);
  }

  public static MasterDao provideMasterDao(ForAcDatabase database) {
    // checkNotNullFromProvides returns the DAO unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMasterDao(database));
  }
}
