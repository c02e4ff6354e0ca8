/*
 * Builds ProviderViewModel instances for Dagger from a stored LookupRepository provider; create
 * wraps the provider and newInstance does the construction.
 */
package com.draromex.manager.app.ui.manager.editlists;

import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderViewModel_Factory implements Factory<ProviderViewModel> {
  private final Provider<LookupRepository> repoProvider;

  public ProviderViewModel_Factory(Provider<LookupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProviderViewModel get() {
    // Each call asks the provider again and returns a new view model, so no instance is cached
    // here.
    return newInstance(repoProvider.get());
  }

  public static ProviderViewModel_Factory create(Provider<LookupRepository> repoProvider) {
    return new ProviderViewModel_Factory(repoProvider);
  }

  public static ProviderViewModel newInstance(LookupRepository repo) {
    return new ProviderViewModel(repo);
  }
}
