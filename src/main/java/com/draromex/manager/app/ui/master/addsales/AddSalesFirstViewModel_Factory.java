/*
 * Builds AddSalesFirstViewModel instances for Dagger from eight providers. create only wraps the
 * providers in a factory and resolves none of them. Each get() call asks every provider for a
 * value and passes the values to newInstance in constructor order. newInstance calls the
 * constructor directly, so it also works with dependencies that are already built. AuthPreferences
 * comes in through two separate providers that feed two different constructor parameters.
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

public final class AddSalesFirstViewModel_Factory implements Factory<AddSalesFirstViewModel> {
  /**
   * Providers stay unresolved until get() runs, so constructing or creating the factory builds no
   * repository, handle or preference object.
   */
  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  /**
   * This provider feeds the sixth constructor argument, and authPrefsProvider feeds the eighth.
   * Both yield AuthPreferences, so swapping them still compiles but hands each parameter the
   * other's object.
   */
  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  public AddSalesFirstViewModel_Factory(Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> authRepoProvider, Provider<AuthPreferences> authPrefsProvider) {
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.saleLumberRepositoryProvider = saleLumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.prefsProvider = prefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
  }

  /**
   * Every provider is resolved again on each call, in field order. Whether two view models share a
   * repository depends on how each provider is scoped, not on this factory.
   */
  @Override
  public AddSalesFirstViewModel get() {
    return newInstance(saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), prefsProvider.get(), authRepoProvider.get(), authPrefsProvider.get());
  }

  /**
   * This is the static entry point used to wire the factory. It stores the eight providers in the
   * same order the constructor expects.
   */
  public static AddSalesFirstViewModel_Factory create(
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> authRepoProvider, Provider<AuthPreferences> authPrefsProvider) {
    return new AddSalesFirstViewModel_Factory(saleRepositoryProvider, saleLumberRepositoryProvider, warehouseRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, prefsProvider, authRepoProvider, authPrefsProvider);
  }

  /**
   * Arguments go straight to the AddSalesFirstViewModel constructor in this order. The two
   * AuthPreferences parameters share a type, so a misordered call here or in get() would not be
   * caught when compiling.
   */
  public static AddSalesFirstViewModel newInstance(SaleRepository saleRepository,
      SaleLumberRepository saleLumberRepository, WarehouseRepository warehouseRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo, AuthPreferences prefs,
      AuthRepository authRepo, AuthPreferences authPrefs) {
    return new AddSalesFirstViewModel(saleRepository, saleLumberRepository, warehouseRepository, savedStateHandle, lookupRepo, prefs, authRepo, authPrefs);
  }
}
