/*
 * Builds FactoryEditViewModel objects for Dagger and takes the LookupRepository from a provider.
 * get() hands off to newInstance, which is also the direct constructor path.
 */
package com.draromex.manager.app.ui.manager.editlists;

import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FactoryEditViewModel_Factory implements Factory<FactoryEditViewModel> {
  private final Provider<LookupRepository> repoProvider;

  public FactoryEditViewModel_Factory(Provider<LookupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FactoryEditViewModel get() {
    // Asks the provider for a repository on every call and returns a new view model each time.
    return newInstance(repoProvider.get());
  }

  public static FactoryEditViewModel_Factory create(Provider<LookupRepository> repoProvider) {
    return new FactoryEditViewModel_Factory(repoProvider);
  }

  public static FactoryEditViewModel newInstance(LookupRepository repo) {
    return new FactoryEditViewModel(repo);
  }
}
