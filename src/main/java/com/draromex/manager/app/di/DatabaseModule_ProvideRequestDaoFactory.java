/*
 * Resolves a RequestDao from the ForAcDatabase its provider returns, via
 * DatabaseModule.INSTANCE.provideRequestDao and a null check.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.RequestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RequestDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideRequestDaoFactory implements Factory<RequestDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideRequestDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RequestDao get() {
    // The provider is asked first; any exception it throws escapes before the module is called.
    return provideRequestDao(databaseProvider.get());
  }

  /**
   * Returns a new factory each time; nothing is cached.
   */
  public static DatabaseModule_ProvideRequestDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRequestDaoFactory(databaseProvider);
  }

  public static RequestDao provideRequestDao(ForAcDatabase database) {
    // A null from provideRequestDao turns into a NullPointerException here rather than a null
    // RequestDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRequestDao(database));
  }
}
