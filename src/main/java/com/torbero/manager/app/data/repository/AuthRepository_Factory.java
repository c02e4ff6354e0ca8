/*
 * Builds AuthRepository objects by holding one Provider for each of the eight constructor
 * dependencies and resolving them only on request. create() or the constructor stores the
 * providers. get() pulls one value from each provider and hands them to newInstance(), which calls
 * the AuthRepository constructor. Because the providers stay unresolved until get(), building the
 * factory never calls the network source, DAO, preferences or context providers.
 */
package com.torbero.manager.app.data.repository;

import android.content.Context;

import com.torbero.manager.app.data.source.local.UserDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.domain.ClearDatabaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only state is the eight final provider references, so one factory can serve any number of
 * get() calls.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ForAcNetworkDataSource> apiProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LookupRepository> lookupRepositoryProvider;

  private final Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only assigns fields and checks nothing; a null provider is not rejected here and shows up as a
   * NullPointerException on the first get().
   */
  public AuthRepository_Factory(Provider<ForAcNetworkDataSource> apiProvider,
      Provider<AuthPreferences> prefsProvider, Provider<UserDao> userDaoProvider,
      Provider<LookupRepository> lookupRepositoryProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<Context> appContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.userDaoProvider = userDaoProvider;
    this.lookupRepositoryProvider = lookupRepositoryProvider;
    this.clearDatabaseUseCaseProvider = clearDatabaseUseCaseProvider;
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so the providers are called in constructor-parameter
    // order, from api to dispatcher. If, say, the fourth provider throws, the first three have
    // already run. Each call constructs a new AuthRepository, whatever the providers themselves
    // return.
    return newInstance(apiProvider.get(), prefsProvider.get(), userDaoProvider.get(), lookupRepositoryProvider.get(), clearDatabaseUseCaseProvider.get(), appContextProvider.get(), appScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static AuthRepository_Factory create(Provider<ForAcNetworkDataSource> apiProvider,
      Provider<AuthPreferences> prefsProvider, Provider<UserDao> userDaoProvider,
      Provider<LookupRepository> lookupRepositoryProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<Context> appContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthRepository_Factory(apiProvider, prefsProvider, userDaoProvider, lookupRepositoryProvider, clearDatabaseUseCaseProvider, appContextProvider, appScopeProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the eight values build a repository without providers. The
   * argument order must match the AuthRepository constructor.
   */
  public static AuthRepository newInstance(ForAcNetworkDataSource api, AuthPreferences prefs,
      UserDao userDao, LookupRepository lookupRepository,
      ClearDatabaseUseCase clearDatabaseUseCase, Context appContext,
      CoroutineScope appScope, CoroutineDispatcher dispatcher) {
    return new AuthRepository(api, prefs, userDao, lookupRepository, clearDatabaseUseCase, appContext, appScope, dispatcher);
  }
}
