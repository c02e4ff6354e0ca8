/*
 * Builds SaleViewModel instances for Dagger from five providers: a sale repository, a
 * SavedStateHandle, a lookup repository, an auth repository and AuthPreferences. create wraps the
 * providers in a factory, get pulls one value from each provider and passes them to newInstance,
 * and newInstance calls the SaleViewModel constructor directly.
 */
package com.draromex.manager.app.ui.master.sales;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaleViewModel_Factory implements Factory<SaleViewModel> {
  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  public SaleViewModel_Factory(Provider<SaleRepository> saleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AuthPreferences> authPrefsProvider) {
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
  }

  @Override
  public SaleViewModel get() {
    // Each provider is called once per get, in the constructor's parameter order; whether those
    // values are shared or fresh depends on how each provider is bound.
    return newInstance(saleRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), authRepoProvider.get(), authPrefsProvider.get());
  }

  public static SaleViewModel_Factory create(
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AuthPreferences> authPrefsProvider) {
    // No checks and no caching: every call returns a new factory around the given providers.
    return new SaleViewModel_Factory(saleRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, authRepoProvider, authPrefsProvider);
  }

  public static SaleViewModel newInstance(SaleRepository saleRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo, AuthRepository authRepo,
      AuthPreferences authPrefs) {
    // Lets callers that already hold the dependencies build a view model without providers; the
    // argument order must stay in step with the SaleViewModel constructor.
    return new SaleViewModel(saleRepository, savedStateHandle, lookupRepo, authRepo, authPrefs);
  }
}
