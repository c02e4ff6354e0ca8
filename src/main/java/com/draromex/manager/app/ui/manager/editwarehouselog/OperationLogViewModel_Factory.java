/*
 * Builds OperationLogViewModel instances for dependency injection from four providers: the
 * edit-warehouse-log repository, the SavedStateHandle, the lookup repository and a map from
 * Pair<Integer, Double> to Double. The constructor, or the static create method that wraps it,
 * only stores the providers. Each get() call then takes one value from every provider and hands
 * them to newInstance, which calls the view model constructor in that fixed argument order.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Pair;

public final class OperationLogViewModel_Factory implements Factory<OperationLogViewModel> {
  private final Provider<EditWarehouseLogRepository> timberRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  /**
   * Supplies the gostTable map, whose keys pair an Integer with a Double; the factory passes it
   * through without reading it.
   */
  private final Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider;

  public OperationLogViewModel_Factory(
      Provider<EditWarehouseLogRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    this.timberRepositoryProvider = timberRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.gostTableProvider = gostTableProvider;
  }

  @Override
  public OperationLogViewModel get() {
    // Providers are queried on every call, in constructor order, so whether view models share
    // dependencies depends on how each provider is scoped.
    return newInstance(timberRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), gostTableProvider.get());
  }

  public static OperationLogViewModel_Factory create(
      Provider<EditWarehouseLogRepository> timberRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider) {
    return new OperationLogViewModel_Factory(timberRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, gostTableProvider);
  }

  public static OperationLogViewModel newInstance(EditWarehouseLogRepository timberRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo,
      Map<Pair<Integer, Double>, Double> gostTable) {
    return new OperationLogViewModel(timberRepository, savedStateHandle, lookupRepo, gostTable);
  }
}
