/*
 * Dagger factory that derives BreedsDao from ForAcDatabase through DatabaseModule's
 * provideBreedDao; each get() resolves the database provider before asking the module for the DAO.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.BreedsDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BreedsDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideBreedDaoFactory implements Factory<BreedsDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  /**
   * Only the provider is stored; no database or DAO is cached here, so any scoping is left to the
   * component.
   */
  public DatabaseModule_ProvideBreedDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreedsDao get() {
    return provideBreedDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBreedDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBreedDaoFactory(databaseProvider);
  }

  public static BreedsDao provideBreedDao(ForAcDatabase database) {
    // A null result from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBreedDao(database));
  }
}
