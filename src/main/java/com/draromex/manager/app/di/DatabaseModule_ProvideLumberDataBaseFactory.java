/*
 * Obtains the ForAcDatabase by passing the Context from its provider to
 * DatabaseModule.INSTANCE.provideLumberDataBase, with a null check on the result.
 */
package com.draromex.manager.app.di;

import android.content.Context;

import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ForAcDatabase. Each get() builds a new database, so the component keeps the single
 * instance.
 */
public final class DatabaseModule_ProvideLumberDataBaseFactory implements Factory<ForAcDatabase> {
  /**
   * Only consulted inside get(), so no Context is needed to construct the factory.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideLumberDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForAcDatabase get() {
    return provideLumberDataBase(contextProvider.get());
  }

  public static DatabaseModule_ProvideLumberDataBaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideLumberDataBaseFactory(contextProvider);
  }

  public static ForAcDatabase provideLumberDataBase(Context context) {
    // A null database from the module becomes a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLumberDataBase(context));
  }
}
