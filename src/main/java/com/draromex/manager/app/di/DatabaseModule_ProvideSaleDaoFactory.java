/*
 * Supplies the SaleDao that DatabaseModule.INSTANCE.provideSaleDao builds from a ForAcDatabase,
 * throwing on a null result.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.SaleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SaleDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideSaleDaoFactory implements Factory<SaleDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideSaleDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SaleDao get() {
    // Fetches the database now and routes it through the static method, so the null check is
    // shared with direct callers.
    return provideSaleDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSaleDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSaleDaoFactory(databaseProvider);
  }

  public static SaleDao provideSaleDao(ForAcDatabase database) {
    // A NullPointerException from checkNotNullFromProvides means the module returned null;
    // otherwise the DAO is returned as is.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSaleDao(database));
  }
}
