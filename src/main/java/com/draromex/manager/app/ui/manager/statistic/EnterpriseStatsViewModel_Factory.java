/*
 * Builds EnterpriseStatsViewModel instances for dependency injection. The constructor only stores
 * one Provider per ViewModel dependency. Each get() call resolves every provider and hands the
 * values to newInstance, which calls the ViewModel constructor. create wraps the providers without
 * resolving any of them. Argument order in get and newInstance must follow the ViewModel
 * constructor's parameter order.
 */
package com.draromex.manager.app.ui.manager.statistic;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.repository.EnterpriseStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterpriseStatsViewModel_Factory implements Factory<EnterpriseStatsViewModel> {
  /**
   * Providers are held instead of values so that each get() can ask for its dependencies at build
   * time; whether a provider returns a new or a shared object is up to that provider.
   */
  private final Provider<EnterpriseStatsRepository> repositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EnterpriseStatsViewModel_Factory(Provider<EnterpriseStatsRepository> repositoryProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EnterpriseStatsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked once each, in this order.
    // A provider that throws stops the build before the constructor runs.
    return newInstance(repositoryProvider.get(), lookupRepoProvider.get(), authPrefsProvider.get(), authRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static EnterpriseStatsViewModel_Factory create(
      Provider<EnterpriseStatsRepository> repositoryProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EnterpriseStatsViewModel_Factory(repositoryProvider, lookupRepoProvider, authPrefsProvider, authRepoProvider, savedStateHandleProvider);
  }

  public static EnterpriseStatsViewModel newInstance(EnterpriseStatsRepository repository,
      LookupRepository lookupRepo, AuthPreferences authPrefs, AuthRepository authRepo,
      SavedStateHandle savedStateHandle) {
    return new EnterpriseStatsViewModel(repository, lookupRepo, authPrefs, authRepo, savedStateHandle);
  }
}
