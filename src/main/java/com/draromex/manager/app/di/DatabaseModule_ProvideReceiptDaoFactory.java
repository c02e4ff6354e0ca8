/*
 * Gives out the ReceiptDao that DatabaseModule.INSTANCE.provideReceiptDao builds from a
 * ForAcDatabase, after checking that it is not null.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.ReceiptDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ReceiptDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideReceiptDaoFactory implements Factory<ReceiptDao> {
  /**
   * Read lazily in get(), not when the factory is built or created.
   */
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideReceiptDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReceiptDao get() {
    return provideReceiptDao(databaseProvider.get());
  }

  /**
   * A new factory on each call, wrapping the given provider unchanged.
   */
  public static DatabaseModule_ProvideReceiptDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideReceiptDaoFactory(databaseProvider);
  }

  public static ReceiptDao provideReceiptDao(ForAcDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
    // never receive a null ReceiptDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReceiptDao(database));
  }
}
