/*
 * Builds nothing itself: it asks DatabaseModule.INSTANCE.provideSaleLumberDao for the
 * SaleLumberDao of a ForAcDatabase and checks that it is not null.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.SaleLumberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SaleLumberDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideSaleLumberDaoFactory implements Factory<SaleLumberDao> {
  /**
   * Only read inside get(), so creating the factory needs no database yet.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideSaleLumberDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SaleLumberDao get() {
    return provideSaleLumberDao(databaseProvider.get());
  }

  /**
   * A new factory per call; two calls with the same provider give two distinct factories.
   */
  public static DatabaseModule_ProvideSaleLumberDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSaleLumberDaoFactory(databaseProvider);
  }

  public static SaleLumberDao provideSaleLumberDao(ForAcDatabase database) {
    // A null from the module is turned into a NullPointerException, so every SaleLumberDao handed
    // out is non-null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSaleLumberDao(database));
  }
}
