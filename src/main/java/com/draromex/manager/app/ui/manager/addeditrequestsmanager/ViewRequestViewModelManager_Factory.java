/*
 * Supplies ViewRequestViewModelManager to the injector from seven providers: request, lumber
 * request, warehouse, lookup and auth repositories, a SavedStateHandle and AuthPreferences. The
 * constructor and create() only store providers, and get() resolves all of them and forwards the
 * values to newInstance, which calls the constructor. It takes the same seven dependency types, in
 * the same order, as the factory for AddEditRequestViewModelManager, so the two lists stay in step
 * only when edited together.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.RequestRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewRequestViewModelManager_Factory implements Factory<ViewRequestViewModelManager> {
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<RequestLumberRepository> requestLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Provider of the AuthPreferences passed sixth, right after the SavedStateHandle.
   */
  private final Provider<AuthPreferences> prefsProvider;

  /**
   * Provider of the AuthRepository passed as the final constructor argument.
   */
  private final Provider<AuthRepository> authRepoProvider;

  public ViewRequestViewModelManager_Factory(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthPreferences> prefsProvider, Provider<AuthRepository> authRepoProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.requestLumberRepositoryProvider = requestLumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.prefsProvider = prefsProvider;
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Resolves every provider on each call, in constructor order, and returns a new view model each
   * time; nothing is cached between calls.
   */
  @Override
  public ViewRequestViewModelManager get() {
    return newInstance(requestRepositoryProvider.get(), requestLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), lookupRepoProvider.get(), savedStateHandleProvider.get(), prefsProvider.get(), authRepoProvider.get());
  }

  /**
   * Static builder that stores the seven providers as given, without calling any of them.
   */
  public static ViewRequestViewModelManager_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<RequestLumberRepository> requestLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthPreferences> prefsProvider, Provider<AuthRepository> authRepoProvider) {
    return new ViewRequestViewModelManager_Factory(requestRepositoryProvider, requestLumberRepositoryProvider, warehouseRepositoryProvider, lookupRepoProvider, savedStateHandleProvider, prefsProvider, authRepoProvider);
  }

  /**
   * Builds the view model directly from resolved values with no providers involved; each call
   * yields a distinct instance.
   */
  public static ViewRequestViewModelManager newInstance(RequestRepository requestRepository,
      RequestLumberRepository requestLumberRepository, WarehouseRepository warehouseRepository,
      LookupRepository lookupRepo, SavedStateHandle savedStateHandle, AuthPreferences prefs,
      AuthRepository authRepo) {
    return new ViewRequestViewModelManager(requestRepository, requestLumberRepository, warehouseRepository, lookupRepo, savedStateHandle, prefs, authRepo);
  }
}
