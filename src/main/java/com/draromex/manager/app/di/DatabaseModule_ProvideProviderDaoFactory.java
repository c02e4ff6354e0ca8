/*
 * Turns a ForAcDatabase into a ProviderDao through DatabaseModule.INSTANCE.provideProviderDao and
 * rejects a null result.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.ProviderDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ProviderDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideProviderDaoFactory implements Factory<ProviderDao> {
  /**
   * Only read in get(), never by the constructor.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideProviderDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProviderDao get() {
    // The static provideProviderDao does the work, so this path and direct static calls behave
    // alike.
    return provideProviderDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideProviderDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProviderDaoFactory(databaseProvider);
  }

  public static ProviderDao provideProviderDao(ForAcDatabase database) {
    // NullPointerException is thrown here if the module returns null, so every returned
    // ProviderDao is non-null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProviderDao(database));
  }
}
