/*
 * Supplies the VarietiesDao that DatabaseModule.INSTANCE.provideVarietyDao derives from a
 * ForAcDatabase, after a null check.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.VarietiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies VarietiesDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideVarietyDaoFactory implements Factory<VarietiesDao> {
  /**
   * Stored as given; read only in get().
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideVarietyDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VarietiesDao get() {
    // Goes through provideVarietyDao, so this path and direct static calls share the null check.
    return provideVarietyDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideVarietyDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideVarietyDaoFactory(databaseProvider);
  }

  public static VarietiesDao provideVarietyDao(ForAcDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, and
    // otherwise returns the DAO unchanged.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVarietyDao(database));
  }
}
