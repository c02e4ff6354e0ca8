/*
 * Produces the FactoryDao that DatabaseModule.INSTANCE.provideFactoryDao derives from a
 * ForAcDatabase, rejecting null.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.FactoryDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FactoryDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideFactoryDaoFactory implements Factory<FactoryDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideFactoryDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FactoryDao get() {
    // Asks the provider for the database on this call, then reuses the static method so the same
    // null check applies.
    return provideFactoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideFactoryDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFactoryDaoFactory(databaseProvider);
  }

  /**
   * Callable on its own when a database is already at hand; throws NullPointerException if the
   * module yields null.
   */
  public static FactoryDao provideFactoryDao(ForAcDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFactoryDao(database));
  }
}
