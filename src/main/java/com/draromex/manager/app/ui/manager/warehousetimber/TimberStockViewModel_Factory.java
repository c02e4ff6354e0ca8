/*
 * Builds TimberStockViewModel instances for dependency injection from nine dependencies: three
 * repository-style inputs, a map keyed by Integer/Double pairs, auth state, two use cases and a
 * SavedStateHandle. The constructor only stores providers. get() resolves each provider and passes
 * the values to newInstance, which calls the ViewModel constructor. Argument order in get and
 * newInstance must match that constructor. Because every parameter type differs, a misplaced
 * argument fails to compile instead of silently swapping values.
 */
package com.draromex.manager.app.ui.manager.warehousetimber;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository;
import com.draromex.manager.app.data.repository.WarehouseTimberRepository;
import com.draromex.manager.app.domain.AddLogOperationUseCase;
import com.draromex.manager.app.domain.SyncWarehouseUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Pair;

public final class TimberStockViewModel_Factory implements Factory<TimberStockViewModel> {
  /**
   * There is one Provider per constructor parameter, kept in the same order. The constructor calls
   * no provider, so building this factory resolves no dependency.
   */
  private final Provider<WarehouseTimberRepository> repositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider;

  /**
   * Supplies a map from Pair<Integer, Double> keys to Double values. It is handed to the ViewModel
   * as received, with no copy or check here.
   */
  private final Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AddLogOperationUseCase> addLogOperationUseCaseProvider;

  /**
   * SavedStateHandle sits eighth here, before the sync use case, which matches this ViewModel's
   * constructor rather than the last-place position used for the statistics ViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SyncWarehouseUseCase> syncWarehouseUseCaseProvider;

  public TimberStockViewModel_Factory(Provider<WarehouseTimberRepository> repositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider,
      Provider<AuthPreferences> authPrefsProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AddLogOperationUseCase> addLogOperationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SyncWarehouseUseCase> syncWarehouseUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.editWarehouseLogRepositoryProvider = editWarehouseLogRepositoryProvider;
    this.gostTableProvider = gostTableProvider;
    this.authPrefsProvider = authPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.addLogOperationUseCaseProvider = addLogOperationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.syncWarehouseUseCaseProvider = syncWarehouseUseCaseProvider;
  }

  @Override
  public TimberStockViewModel get() {
    // Each call resolves all nine providers left to right and builds a new ViewModel. If any
    // provider throws, construction stops before the constructor runs.
    return newInstance(repositoryProvider.get(), lookupRepoProvider.get(), editWarehouseLogRepositoryProvider.get(), gostTableProvider.get(), authPrefsProvider.get(), authRepoProvider.get(), addLogOperationUseCaseProvider.get(), savedStateHandleProvider.get(), syncWarehouseUseCaseProvider.get());
  }

  /**
   * Static entry point equal to the public constructor: it wraps the providers without resolving
   * any of them.
   */
  public static TimberStockViewModel_Factory create(
      Provider<WarehouseTimberRepository> repositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<EditWarehouseLogRepository> editWarehouseLogRepositoryProvider,
      Provider<Map<Pair<Integer, Double>, Double>> gostTableProvider,
      Provider<AuthPreferences> authPrefsProvider, Provider<AuthRepository> authRepoProvider,
      Provider<AddLogOperationUseCase> addLogOperationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SyncWarehouseUseCase> syncWarehouseUseCaseProvider) {
    return new TimberStockViewModel_Factory(repositoryProvider, lookupRepoProvider, editWarehouseLogRepositoryProvider, gostTableProvider, authPrefsProvider, authRepoProvider, addLogOperationUseCaseProvider, savedStateHandleProvider, syncWarehouseUseCaseProvider);
  }

  /**
   * Calls the constructor directly, so code that already holds all nine instances can build a
   * ViewModel without providers. Nothing is checked for null here.
   */
  public static TimberStockViewModel newInstance(WarehouseTimberRepository repository,
      LookupRepository lookupRepo, EditWarehouseLogRepository editWarehouseLogRepository,
      Map<Pair<Integer, Double>, Double> gostTable, AuthPreferences authPrefs,
      AuthRepository authRepo, AddLogOperationUseCase addLogOperationUseCase,
      SavedStateHandle savedStateHandle, SyncWarehouseUseCase syncWarehouseUseCase) {
    return new TimberStockViewModel(repository, lookupRepo, editWarehouseLogRepository, gostTable, authPrefs, authRepo, addLogOperationUseCase, savedStateHandle, syncWarehouseUseCase);
  }
}
