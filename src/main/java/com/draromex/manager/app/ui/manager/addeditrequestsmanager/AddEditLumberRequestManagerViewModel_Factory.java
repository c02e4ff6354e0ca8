/*
 * Supplies AddEditLumberRequestManagerViewModel to the injector from four providers: the lumber
 * request, warehouse and lookup repositories and a SavedStateHandle. create() wraps the providers
 * in a factory, get() resolves each provider and passes the results to newInstance, and
 * newInstance only calls the constructor. Nothing is resolved when the factory is built, so every
 * dependency, the SavedStateHandle included, is fetched at the moment a view model is made.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.RequestLumberRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddEditLumberRequestManagerViewModel_Factory implements Factory<AddEditLumberRequestManagerViewModel> {
  private final Provider<RequestLumberRepository> lumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  /**
   * Held like the repository providers and read only inside get(), so the handle passed on is
   * whatever this provider returns at creation time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddEditLumberRequestManagerViewModel_Factory(
      Provider<RequestLumberRepository> lumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.lumberRepositoryProvider = lumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves all four providers on each call, in the constructor's order of lumber, warehouse,
   * lookup, handle, and returns a new view model every time; reordering these arguments must
   * follow any change to the constructor.
   */
  @Override
  public AddEditLumberRequestManagerViewModel get() {
    return newInstance(lumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), lookupRepoProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static builder that stores the providers without calling them; callers may hold the result and
   * call get() repeatedly.
   */
  public static AddEditLumberRequestManagerViewModel_Factory create(
      Provider<RequestLumberRepository> lumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddEditLumberRequestManagerViewModel_Factory(lumberRepositoryProvider, warehouseRepositoryProvider, lookupRepoProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from ready values with no providers involved, so each call
   * yields a distinct instance.
   */
  public static AddEditLumberRequestManagerViewModel newInstance(
      RequestLumberRepository lumberRepository, WarehouseRepository warehouseRepository,
      LookupRepository lookupRepo, SavedStateHandle savedStateHandle) {
    return new AddEditLumberRequestManagerViewModel(lumberRepository, warehouseRepository, lookupRepo, savedStateHandle);
  }
}
