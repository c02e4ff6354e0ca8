/*
 * Builds AddEditLumberWarehouseViewModel instances for Dagger from four stored providers: a
 * warehouse board repository, a lookup repository, an add-board-operation use case and a
 * SavedStateHandle. create captures the providers, get resolves each one, and newInstance performs
 * the construction, which callers already holding the dependencies can use directly.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.LookupRepository;
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository;
import com.draromex.manager.app.domain.AddBoardOperationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddEditLumberWarehouseViewModel_Factory implements Factory<AddEditLumberWarehouseViewModel> {
  private final Provider<EditWarehouseBoardRepository> warehouseRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The factory only stores the providers; nothing is resolved until get runs, so building the
   * factory touches no dependency.
   */
  public AddEditLumberWarehouseViewModel_Factory(
      Provider<EditWarehouseBoardRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.addBoardOperationUseCaseProvider = addBoardOperationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddEditLumberWarehouseViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order:
    // warehouse repository, lookup repository, use case, then saved state. Each call builds a
    // fresh view model and nothing is cached here.
    return newInstance(warehouseRepositoryProvider.get(), lookupRepoProvider.get(), addBoardOperationUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AddEditLumberWarehouseViewModel_Factory create(
      Provider<EditWarehouseBoardRepository> warehouseRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider,
      Provider<AddBoardOperationUseCase> addBoardOperationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddEditLumberWarehouseViewModel_Factory(warehouseRepositoryProvider, lookupRepoProvider, addBoardOperationUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can skip the providers entirely.
   */
  public static AddEditLumberWarehouseViewModel newInstance(
      EditWarehouseBoardRepository warehouseRepository, LookupRepository lookupRepo,
      AddBoardOperationUseCase addBoardOperationUseCase, SavedStateHandle savedStateHandle) {
    return new AddEditLumberWarehouseViewModel(warehouseRepository, lookupRepo, addBoardOperationUseCase, savedStateHandle);
  }
}
