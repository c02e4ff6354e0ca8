/*
 * Supplies a WarehouseDao to the dependency graph by taking a ForAcDatabase from its provider and
 * passing it to DatabaseModule.provideWarehouseDao. The static create and provideWarehouseDao
 * methods let callers build the factory, or call the module directly, without holding an instance.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.WarehouseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideWarehouseDaoFactory implements Factory<WarehouseDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideWarehouseDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WarehouseDao get() {
    // Nothing is cached here, so each get() fetches the database again and repeats the module
    // call.
    return provideWarehouseDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideWarehouseDaoFactory create(
      Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWarehouseDaoFactory(databaseProvider);
  }

  public static WarehouseDao provideWarehouseDao(ForAcDatabase database) {
    // A null from the module is turned into a NullPointerException, so no null DAO leaves this
    // method.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWarehouseDao(database));
  }
}
