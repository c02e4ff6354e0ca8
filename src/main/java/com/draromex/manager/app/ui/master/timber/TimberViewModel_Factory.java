/*
 * Builds TimberViewModel instances for Dagger from providers of a timber repository, a
 * SavedStateHandle, a lookup repository and gostTable, a map from an Integer and Double pair to a
 * Double. create wraps the providers, get draws one value from each and hands them to newInstance,
 * which calls the constructor directly.
 */
package com.draromex.manager.app.ui.master.timber;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.TimberRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Pair;

public final class TimberViewModel_Factory implements Factory<TimberViewModel> {
  private final Provider<TimberRepository> timberRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  /**
   * The map is passed through unchanged; this class never reads or checks its keys or values.
   */
  private final Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider;

  public TimberViewModel_Factory(Provider<TimberRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    this.timberRepositoryProvider = timberRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.gostTableProvider = gostTableProvider;
  }

  @Override
  public TimberViewModel get() {
    // One get call per provider, in constructor order; whether the returned values are shared is
    // decided by the bindings.
    return newInstance(timberRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), gostTableProvider.get());
  }

  public static TimberViewModel_Factory create(
      Provider<TimberRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    return new TimberViewModel_Factory(timberRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, gostTableProvider);
  }

  public static TimberViewModel newInstance(TimberRepository timberRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo,
      Map<Pair<Integer, Double>, Double> gostTable) {
    // Argument order must match the TimberViewModel constructor.
    return new TimberViewModel(timberRepository, savedStateHandle, lookupRepo, gostTable);
  }
}
