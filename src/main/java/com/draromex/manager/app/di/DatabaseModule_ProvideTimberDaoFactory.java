/*
 * Supplies the TimberDao that DatabaseModule.INSTANCE.provideTimberDao makes from a ForAcDatabase,
 * with a null check on the way out.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.TimberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TimberDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideTimberDaoFactory implements Factory<TimberDao> {
  /**
   * Read on each get() call and nowhere else.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideTimberDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TimberDao get() {
    // The database is taken from the provider before the module runs, so a failing provider stops
    // the call early.
    return provideTimberDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTimberDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTimberDaoFactory(databaseProvider);
  }

  public static TimberDao provideTimberDao(ForAcDatabase database) {
    // checkNotNullFromProvides passes a non-null TimberDao through and throws NullPointerException
    // for null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTimberDao(database));
  }
}
