/*
 * Builds TreeTypeViewModel instances for Dagger from a stored LookupRepository provider; create
 * wraps the provider and newInstance does the construction.
 */
package com.draromex.manager.app.ui.manager.editlists;

import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TreeTypeViewModel_Factory implements Factory<TreeTypeViewModel> {
  private final Provider<LookupRepository> repoProvider;

  public TreeTypeViewModel_Factory(Provider<LookupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TreeTypeViewModel get() {
    // Each call asks the provider again and returns a new view model, so no instance is cached
    // here.
    return newInstance(repoProvider.get());
  }

  public static TreeTypeViewModel_Factory create(Provider<LookupRepository> repoProvider) {
    return new TreeTypeViewModel_Factory(repoProvider);
  }

  public static TreeTypeViewModel newInstance(LookupRepository repo) {
    return new TreeTypeViewModel(repo);
  }
}
