/*
 * Dagger factory that derives AgentDao from ForAcDatabase through DatabaseModule; the database
 * comes from an injected provider, so how often it is built depends on how that provider is
 * scoped.
 */
package com.draromex.manager.app.di;

import com.torbero.manager.app.data.source.local.AgentDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AgentDao but keeps no instance, so each get() asks the database provider for
 * ForAcDatabase again.
 */
public final class DatabaseModule_ProvideAgentDaoFactory implements Factory<AgentDao> {
  private final Provider<ForAcDatabase> databaseProvider;

  public DatabaseModule_ProvideAgentDaoFactory(Provider<ForAcDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgentDao get() {
    // The database is fetched only when get() runs, not at construction, so building the factory
    // does not request a database.
    return provideAgentDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAgentDaoFactory create(Provider<ForAcDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAgentDaoFactory(databaseProvider);
  }

  public static AgentDao provideAgentDao(ForAcDatabase database) {
    // Throws on a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAgentDao(database));
  }
}
