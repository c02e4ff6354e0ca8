/*
 * Builds AddEditReceiptViewModel instances for dependency injection by keeping one Provider for
 * each constructor argument. The static create method only wraps the four providers. get asks each
 * provider for a value on every call and passes the values to newInstance, which calls the
 * constructor directly. Nothing is cached here, so whether repositories or preferences are shared
 * depends on how each provider is bound.
 */
package com.draromex.manager.app.ui.master.addeditreceipts;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.ReceiptsRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddEditReceiptViewModel_Factory implements Factory<AddEditReceiptViewModel> {
  private final Provider<ReceiptsRepository> receiptRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthPreferences> prefsProvider;

  public AddEditReceiptViewModel_Factory(Provider<ReceiptsRepository> receiptRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider) {
    // Only the providers are stored; no dependency is looked up until get runs.
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AddEditReceiptViewModel get() {
    // Each call yields a new ViewModel, with arguments in the constructor's order: receipts
    // repository, saved state, lookup repository, preferences.
    return newInstance(receiptRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), prefsProvider.get());
  }

  public static AddEditReceiptViewModel_Factory create(
      Provider<ReceiptsRepository> receiptRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider) {
    return new AddEditReceiptViewModel_Factory(receiptRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, prefsProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the ViewModel without providers.
   */
  public static AddEditReceiptViewModel newInstance(ReceiptsRepository receiptRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo, AuthPreferences prefs) {
    return new AddEditReceiptViewModel(receiptRepository, savedStateHandle, lookupRepo, prefs);
  }
}
