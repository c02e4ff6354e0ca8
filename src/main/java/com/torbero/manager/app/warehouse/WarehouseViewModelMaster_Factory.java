/*
 * Builds WarehouseViewModelMaster instances for the dependency graph. The factory keeps one
 * provider per constructor parameter, and each get call asks every provider for a value and passes
 * the values to newInstance, which invokes the view model constructor. Both
 * EditWarehouseBoardRepository slots have the same type, so they are told apart only by their
 * position in the argument lists; the constructor, create and newInstance must keep the same
 * order.
 */
package com.torbero.manager.app.warehouse;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository;
import com.draromex.manager.app.domain.AddBoardOperationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WarehouseViewModelMaster_Factory implements Factory<WarehouseViewModelMaster> {
  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthPreferences> authPrefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  /**
   * This field is stored and resolved separately from editWarehouseBoardRepositoryProvider and
   * fills the seventh constructor argument. Whether the two providers yield one object depends on
   * how that type is bound.
   */
  private final Provider<EditWarehouseBoardRepository> warehouseRepositoryEditProvider;

  private final Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public WarehouseViewModelMaster_Factory(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<EditWarehouseBoardRepository> warehouseRepositoryEditProvider,
      Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider) {
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.editWarehouseBoardRepositoryProvider = editWarehouseBoardRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.authPrefsProvider = authPrefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.warehouseRepositoryEditProvider = warehouseRepositoryEditProvider;
    this.addBoardOperationUseCaseProvider = addBoardOperationUseCaseProvider;
  }

  /**
   * Providers are called left to right in constructor order, once per call. If one throws, the
   * later providers are never asked and no view model is created.
   */
  @Override
  public WarehouseViewModelMaster get() {
    return newInstance(warehouseRepositoryProvider.get(), editWarehouseBoardRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), authPrefsProvider.get(), authRepoProvider.get(), warehouseRepositoryEditProvider.get(), addBoardOperationUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same eight providers in the same order.
   */
  public static WarehouseViewModelMaster_Factory create(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<EditWarehouseBoardRepository> editWarehouseBoardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> authPrefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<EditWarehouseBoardRepository> warehouseRepositoryEditProvider,
      Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider) {
    return new WarehouseViewModelMaster_Factory(warehouseRepositoryProvider, editWarehouseBoardRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, authPrefsProvider, authRepoProvider, warehouseRepositoryEditProvider, addBoardOperationUseCaseProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, without using any
   * provider. Arguments map one to one, in order, onto the WarehouseViewModelMaster constructor.
   */
  public static WarehouseViewModelMaster newInstance(
      WarehouseRepository warehouseRepository,
      EditWarehouseBoardRepository editWarehouseBoardRepository, SavedStateHandle savedStateHandle,
      LookupRepository lookupRepo, AuthPreferences authPrefs, AuthRepository authRepo,
      EditWarehouseBoardRepository warehouseRepositoryEdit,
      AddBoardOperationUseCase addBoardOperationUseCase) {
    return new WarehouseViewModelMaster(warehouseRepository, editWarehouseBoardRepository, savedStateHandle, lookupRepo, authPrefs, authRepo, warehouseRepositoryEdit, addBoardOperationUseCase);
  }
}
