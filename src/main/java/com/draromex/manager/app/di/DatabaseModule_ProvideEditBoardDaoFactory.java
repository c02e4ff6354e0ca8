/*
 * Turns a ForAcDatabase into the EditWarehouseBoard that
 * DatabaseModule.INSTANCE.provideEditBoardDao builds, and rejects a null result.
 */
package com.draromex.manager.app.di;

import com.draromex.manager.app.data.source.local.EditWarehouseBoard;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EditWarehouseBoard but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideEditBoardDaoFactory implements Factory<EditWarehouseBoard> {
  /**
   * Held unread until get(), so the constructor and create() do no database work.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideEditBoardDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditWarehouseBoard get() {
    return provideEditBoardDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideEditBoardDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEditBoardDaoFactory(databaseProvider);
  }

  /**
   * Static so that a caller already holding the database can get the DAO without a factory; a null
   * from the module ends in NullPointerException here.
   */
  public static EditWarehouseBoard provideEditBoardDao(ForAcDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEditBoardDao(database));
  }
}
