/*
 * Produces the RequestLumberDao that DatabaseModule.INSTANCE.provideRequestLumberDao makes from a
 * ForAcDatabase, and refuses a null one.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.RequestLumberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RequestLumberDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideRequestLumberDaoFactory implements Factory<RequestLumberDao> {
  /**
   * Set once in the constructor and never replaced; it is read only when get() runs.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideRequestLumberDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RequestLumberDao get() {
    return provideRequestLumberDao(databaseProvider.get());
  }

  /**
   * Same as calling the constructor: a fresh factory around the given provider.
   */
  public static DatabaseModule_ProvideRequestLumberDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRequestLumberDaoFactory(databaseProvider);
  }

  public static RequestLumberDao provideRequestLumberDao(ForAcDatabase database) {
    // Usable without a factory when the database is already known; checkNotNullFromProvides throws
    // NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRequestLumberDao(database));
  }
}
