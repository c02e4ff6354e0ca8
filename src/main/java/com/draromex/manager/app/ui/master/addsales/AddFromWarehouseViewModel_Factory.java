/*
 * Builds AddFromWarehouseViewModel instances for dependency injection from seven providers. These
 * are the warehouse, sale lumber, lookup, sale and auth repositories, the saved state, and auth
 * preferences. create only wraps the providers. get fetches one value from each provider per call
 * and passes them, in constructor order, to newInstance. newInstance calls the constructor
 * directly. Because nothing is cached, each get yields a new ViewModel, and sharing of the
 * repositories depends on each provider's binding.
 */
package com.draromex.manager.app.ui.master.addsales;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddFromWarehouseViewModel_Factory implements Factory<AddFromWarehouseViewModel> {
  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  /**
   * The saved-state handle sits fifth in the argument list, between the sale repository and the
   * auth repository.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AuthRepository> authRepoProvider;

  /**
   * The auth repository and the auth preferences are separate providers with different types and
   * are both passed through.
   */
  private final Provider<AuthPreferences> prefsProvider;

  public AddFromWarehouseViewModel_Factory(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepoProvider, Provider<AuthPreferences> prefsProvider) {
    // Storing providers rather than values defers every dependency lookup until get is called, so
    // building the factory triggers none.
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.saleLumberRepositoryProvider = saleLumberRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authRepoProvider = authRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AddFromWarehouseViewModel get() {
    // The order must match the constructor: warehouse, sale lumber, lookup, sale, saved state,
    // auth repository, preferences. The types all differ, so a swap would not type-check.
    return newInstance(warehouseRepositoryProvider.get(), saleLumberRepositoryProvider.get(), lookupRepoProvider.get(), saleRepositoryProvider.get(), savedStateHandleProvider.get(), authRepoProvider.get(), prefsProvider.get());
  }

  public static AddFromWarehouseViewModel_Factory create(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepoProvider, Provider<AuthPreferences> prefsProvider) {
    return new AddFromWarehouseViewModel_Factory(warehouseRepositoryProvider, saleLumberRepositoryProvider, lookupRepoProvider, saleRepositoryProvider, savedStateHandleProvider, authRepoProvider, prefsProvider);
  }

  /**
   * Builds the ViewModel straight from ready dependencies, bypassing the providers.
   */
  public static AddFromWarehouseViewModel newInstance(WarehouseRepository warehouseRepository,
      SaleLumberRepository saleLumberRepository, LookupRepository lookupRepo,
      SaleRepository saleRepository, SavedStateHandle savedStateHandle, AuthRepository authRepo,
      AuthPreferences prefs) {
    return new AddFromWarehouseViewModel(warehouseRepository, saleLumberRepository, lookupRepo, saleRepository, savedStateHandle, authRepo, prefs);
  }
}
