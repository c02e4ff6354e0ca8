/*
 * Builds AddSaleFinishViewModel instances for dependency injection from nine providers. Seven
 * cover the sale, sale lumber, warehouse, lookup and auth repositories, the saved state, and auth
 * preferences. The other two supply a transfer-to-sale use case and a return-from-sale use case.
 * create only wraps the providers. get pulls one value from each provider per call and forwards
 * them in constructor order to newInstance, which calls the constructor. Nothing is cached, so
 * each get creates a new ViewModel, and any sharing depends on how each provider is bound.
 */
package com.draromex.manager.app.ui.master.addsales;

import androidx.lifecycle.SavedStateHandle;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.repository.SaleLumberRepository;
import com.torbero.manager.app.data.repository.SaleRepository;
import com.torbero.manager.app.data.repository.WarehouseRepository;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.draromex.manager.app.domain.ReturnLumberFromSaleUseCase;
import com.draromex.manager.app.domain.TransferLumberToSaleUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddSaleFinishViewModel_Factory implements Factory<AddSaleFinishViewModel> {
  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<SaleLumberRepository> saleLumberRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  private final Provider<AuthPreferences> prefsProvider;

  private final Provider<AuthRepository> authRepoProvider;

  /**
   * Comes from the domain package, unlike the repositories, and is injected like any other
   * dependency.
   */
  private final Provider<TransferLumberToSaleUseCase> transferLumberToSaleUseCaseProvider;

  /**
   * Paired with the transfer use case; both are passed last, transfer before return.
   */
  private final Provider<ReturnLumberFromSaleUseCase> returnLumberFromSaleUseCaseProvider;

  public AddSaleFinishViewModel_Factory(Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<TransferLumberToSaleUseCase> transferLumberToSaleUseCaseProvider,
      Provider<ReturnLumberFromSaleUseCase> returnLumberFromSaleUseCaseProvider) {
    // Only the providers are kept; no repository or use case is resolved until get runs.
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.saleLumberRepositoryProvider = saleLumberRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.prefsProvider = prefsProvider;
    this.authRepoProvider = authRepoProvider;
    this.transferLumberToSaleUseCaseProvider = transferLumberToSaleUseCaseProvider;
    this.returnLumberFromSaleUseCaseProvider = returnLumberFromSaleUseCaseProvider;
  }

  @Override
  public AddSaleFinishViewModel get() {
    // Nine values in constructor order: sale, sale lumber, warehouse, saved state, lookup,
    // preferences, auth repository, transfer use case, return use case. Each type is distinct, so
    // a misplaced argument would not type-check.
    return newInstance(saleRepositoryProvider.get(), saleLumberRepositoryProvider.get(), warehouseRepositoryProvider.get(), savedStateHandleProvider.get(), lookupRepoProvider.get(), prefsProvider.get(), authRepoProvider.get(), transferLumberToSaleUseCaseProvider.get(), returnLumberFromSaleUseCaseProvider.get());
  }

  /**
   * Does nothing beyond wrapping the nine providers in a new factory.
   */
  public static AddSaleFinishViewModel_Factory create(
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<SaleLumberRepository> saleLumberRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LookupRepository> lookupRepoProvider, Provider<AuthPreferences> prefsProvider,
      Provider<AuthRepository> authRepoProvider,
      Provider<TransferLumberToSaleUseCase> transferLumberToSaleUseCaseProvider,
      Provider<ReturnLumberFromSaleUseCase> returnLumberFromSaleUseCaseProvider) {
    return new AddSaleFinishViewModel_Factory(saleRepositoryProvider, saleLumberRepositoryProvider, warehouseRepositoryProvider, savedStateHandleProvider, lookupRepoProvider, prefsProvider, authRepoProvider, transferLumberToSaleUseCaseProvider, returnLumberFromSaleUseCaseProvider);
  }

  /**
   * Builds the ViewModel directly from dependencies the caller already has.
   */
  public static AddSaleFinishViewModel newInstance(SaleRepository saleRepository,
      SaleLumberRepository saleLumberRepository, WarehouseRepository warehouseRepository,
      SavedStateHandle savedStateHandle, LookupRepository lookupRepo, AuthPreferences prefs,
      AuthRepository authRepo, TransferLumberToSaleUseCase transferLumberToSaleUseCase,
      ReturnLumberFromSaleUseCase returnLumberFromSaleUseCase) {
    return new AddSaleFinishViewModel(saleRepository, saleLumberRepository, warehouseRepository, savedStateHandle, lookupRepo, prefs, authRepo, transferLumberToSaleUseCase, returnLumberFromSaleUseCase);
  }
}
