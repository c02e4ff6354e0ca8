/*
 * Supplies LoginViewModel objects to Dagger by resolving an AuthRepository and a LookupRepository
 * and passing them, in that order, to the view model's constructor. create() only stores the two
 * providers and queries neither of them. Each later get() call resolves both providers and yields
 * a new LoginViewModel.
 */
package com.torbero.manager.app.login;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LookupRepository> lookupRepoProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.lookupRepoProvider = lookupRepoProvider;
  }

  @Override
  public LoginViewModel get() {
    // The arguments are positional, so they must follow newInstance's parameter order:
    // authentication repository first, lookup repository second.
    return newInstance(authRepositoryProvider.get(), lookupRepoProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<LookupRepository> lookupRepoProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, lookupRepoProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      LookupRepository lookupRepo) {
    return new LoginViewModel(authRepository, lookupRepo);
  }
}
