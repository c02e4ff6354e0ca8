/*
 * Turns a ForAcDatabase into a UserDao through DatabaseModule.INSTANCE.provideUsersDao and rejects
 * a null result.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideUsersDaoFactory implements Factory<UserDao> {
  /**
   * Untouched by the constructor; only get() reads it.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideUsersDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUsersDao(databaseProvider.get());
  }

  /**
   * Equivalent to the constructor; each call gives a fresh factory.
   */
  public static DatabaseModule_ProvideUsersDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUsersDaoFactory(databaseProvider);
  }

  public static UserDao provideUsersDao(ForAcDatabase database) {
    // Throws NullPointerException if the module returns null, so get() and direct calls both yield
    // a non-null UserDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUsersDao(database));
  }
}
