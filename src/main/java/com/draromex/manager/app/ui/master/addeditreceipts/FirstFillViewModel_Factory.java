/*
 * Builds FirstFillViewModel instances for dependency injection from four providers. These are a
 * timber repository, the saved state, a lookup repository and a map table. create only wraps the
 * providers. get pulls a fresh value from each provider on every call and hands them to
 * newInstance, which calls the constructor. Nothing is cached, so whether the repositories or the
 * table are shared depends on how each provider is bound.
 */
package com.draromex.manager.app.ui.master.addeditreceipts;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.TimberRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Pair;

public final class FirstFillViewModel_Factory implements Factory<FirstFillViewModel> {
  private final Provider<TimberRepository> timberRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  /**
   * Provides a map from an Integer and Double pair to a Double. The whole map comes from its
   * provider and is not built or changed here.
   */
  private final Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider;

  public FirstFillViewModel_Factory(Provider<TimberRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    // Dependencies are resolved only later, when get calls each provider.
    this.timberRepositoryProvider = timberRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.gostTableProvider = gostTableProvider;
  }

  @Override
  public FirstFillViewModel get() {
    // The four parameter types all differ, so an argument swapped out of constructor order would
    // not type-check.
    return newInstance(timberRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), gostTableProvider.get());
  }

  public static FirstFillViewModel_Factory create(
      Provider<TimberRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    return new FirstFillViewModel_Factory(timberRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, gostTableProvider);
  }

  /**
   * Constructs the ViewModel directly when the caller already has the dependencies.
   */
  public static FirstFillViewModel newInstance(TimberRepository timberRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo,
      Map<Pair<Integer, Double>, Double> gostTable) {
    return new FirstFillViewModel(timberRepository, savedStateHandle, lookupRepo, gostTable);
  }
}
