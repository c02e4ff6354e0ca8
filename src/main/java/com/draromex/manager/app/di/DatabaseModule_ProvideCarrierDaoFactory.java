/*
 * Turns a ForAcDatabase into the CarrierDao that DatabaseModule.INSTANCE builds from it, and
 * refuses to pass on a null result.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.CarrierDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CarrierDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideCarrierDaoFactory implements Factory<CarrierDao> {
  /**
   * Only read inside get(), so building the factory does not yet ask for the database.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideCarrierDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CarrierDao get() {
    return provideCarrierDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCarrierDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCarrierDaoFactory(databaseProvider);
  }

  public static CarrierDao provideCarrierDao(ForAcDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller gets a CarrierDao or an exception, never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCarrierDao(database));
  }
}
