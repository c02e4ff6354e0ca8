/*
 * Builds RequestViewModelManager instances for dependency injection from eleven providers: the
 * request, request lumber, warehouse, sale, sale lumber, lookup and auth repositories, plus the
 * SavedStateHandle, AuthPreferences, ForAcDatabase and an Android Context. The constructor, or the
 * static create method that wraps it, only stores the providers. Each get() call then asks every
 * provider for a value and passes the eleven results to newInstance, which calls the view model
 * constructor directly. The constructor, create, get and newInstance all use the same argument
 * order, and it must stay matched to the view model constructor.
 */
package com.draromex.manager.app.ui.manager.requests;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestViewModelManager_Factory implements Factory<RequestViewModelManager> {
  /**
   * Each provider field is final and set once in the constructor, and none is read until get()
   * runs, so building the factory creates no dependency.
   */
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<RequestLumberRepository> requestLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  /**
   * The SavedStateHandle comes through a provider like the repositories, so the view model
   * receives its saved state alongside them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<ForAcDatabase> dbProvider;

  /**
   * The Context is requested like any other dependency, and the binding for Context decides which
   * one arrives here.
   */
  private final Provider<Context> contextProvider;

  public RequestViewModelManager_Factory(Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepoProvider, Provider<ForAcDatabase> dbProvider,
      Provider<Context> contextProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.requestLumberRepositoryProvider = requestLumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.saleLumberRepositoryProvider = saleLumberRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestViewModelManager get() {
    // Values are pulled in declaration order, with one get() per provider on each call; if any
    // provider throws, no view model is built and the exception propagates.
    return newInstance(requestRepositoryProvider.get(), requestLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), authPrefsProvider.get(), authRepoProvider.get(), dbProvider.get(), contextProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same eleven providers in the same order
   * and adds no checks.
   */
  public static RequestViewModelManager_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<AuthPreferences> authPrefsProvider, Provider<AuthRepository> authRepoProvider,
      Provider<ForAcDatabase> dbProvider, Provider<Context> contextProvider) {
    return new RequestViewModelManager_Factory(requestRepositoryProvider, requestLumberRepositoryProvider, warehouseRepositoryProvider, saleRepositoryProvider, saleLumberRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, authPrefsProvider, authRepoProvider, dbProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the eleven dependencies build the view model without providers;
   * get() also constructs through this single method.
   */
  public static RequestViewModelManager newInstance(RequestRepository requestRepository,
      RequestLumberRepository requestLumberRepository,
      WarehouseRepository warehouseRepository, SaleRepository saleRepository,
      SaleLumberRepository saleLumberRepository, SavedStateHandle savedStateHandle,
      LookupRepository lookupRepo, AuthPreferences authPrefs, AuthRepository authRepo, ForAcDatabase db,
      Context context) {
    return new RequestViewModelManager(requestRepository, requestLumberRepository, warehouseRepository, saleRepository, saleLumberRepository, savedStateHandle, lookupRepo, authPrefs, authRepo, db, context);
  }
}
