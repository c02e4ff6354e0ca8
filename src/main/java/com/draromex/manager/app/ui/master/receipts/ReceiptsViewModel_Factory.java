/*
 * Builds ReceiptsViewModel instances for Dagger from five providers. create only stores the
 * providers. Each get() call resolves every provider and passes the values to newInstance in
 * constructor order. newInstance calls the constructor directly and needs no providers.
 */
package com.draromex.manager.app.ui.master.receipts;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.ReceiptsRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReceiptsViewModel_Factory implements Factory<ReceiptsViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get() is called.
   */
  private final Provider<ReceiptsRepository> receiptsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  public ReceiptsViewModel_Factory(Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AuthPreferences> authPrefsProvider) {
    this.receiptsRepositoryProvider = receiptsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
  }

  /**
   * Each call resolves all five providers again. Whether instances are shared across calls depends
   * on each provider's scoping.
   */
  @Override
  public ReceiptsViewModel get() {
    return newInstance(receiptsRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), authRepoProvider.get(), authPrefsProvider.get());
  }

  public static ReceiptsViewModel_Factory create(
      Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AuthPreferences> authPrefsProvider) {
    return new ReceiptsViewModel_Factory(receiptsRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, authRepoProvider, authPrefsProvider);
  }

  /**
   * The five parameter types are all distinct, so passing arguments in the wrong order fails to
   * compile instead of silently mixing dependencies.
   */
  public static ReceiptsViewModel newInstance(ReceiptsRepository receiptsRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo, AuthRepository authRepo,
      AuthPreferences authPrefs) {
    return new ReceiptsViewModel(receiptsRepository, savedStateHandle, lookupRepo, authRepo, authPrefs);
  }
}
