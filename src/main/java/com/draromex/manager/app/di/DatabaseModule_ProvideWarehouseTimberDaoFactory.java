/*
 * Supplies a WarehouseTimberDao by taking a ForAcDatabase from its provider and passing it to
 * DatabaseModule.provideWarehouseTimberDao. It follows the same shape as the WarehouseDao factory:
 * get() resolves the dependency, and the static provideWarehouseTimberDao does the call and the
 * null check.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.draromex.manager.app.data.source.local.WarehouseTimberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideWarehouseTimberDaoFactory implements Factory<WarehouseTimberDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideWarehouseTimberDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WarehouseTimberDao get() {
    // The database is resolved on every call and no result is stored, so repeated calls repeat the
    // module work.
    return provideWarehouseTimberDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideWarehouseTimberDaoFactory create(
      Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWarehouseTimberDaoFactory(databaseProvider);
  }

  public static WarehouseTimberDao provideWarehouseTimberDao(ForAcDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWarehouseTimberDao(database));
  }
}
