/*
 * Hands out the EditWarehouseLog that DatabaseModule.INSTANCE.provideEditLogDao makes from a
 * ForAcDatabase, after a null check.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.EditWarehouseLog;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EditWarehouseLog but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideEditLogDaoFactory implements Factory<EditWarehouseLog> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideEditLogDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditWarehouseLog get() {
    // The database is fetched first and then passed through the static provideEditLogDao, so both
    // paths share the same null check.
    return provideEditLogDao(databaseProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider; no factory is shared or cached.
   */
  public static DatabaseModule_ProvideEditLogDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEditLogDaoFactory(databaseProvider);
  }

  public static EditWarehouseLog provideEditLogDao(ForAcDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEditLogDao(database));
  }
}
