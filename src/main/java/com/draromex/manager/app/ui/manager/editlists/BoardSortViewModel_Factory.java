/*
 * Builds BoardSortViewModel objects for Dagger and takes the LookupRepository from a provider.
 * get() hands off to newInstance, which is also the direct constructor path.
 */
package com.draromex.manager.app.ui.manager.editlists;

import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardSortViewModel_Factory implements Factory<BoardSortViewModel> {
  private final Provider<LookupRepository> repoProvider;

  public BoardSortViewModel_Factory(Provider<LookupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BoardSortViewModel get() {
    // Asks the provider for a repository on every call and returns a new view model each time.
    return newInstance(repoProvider.get());
  }

  public static BoardSortViewModel_Factory create(Provider<LookupRepository> repoProvider) {
    return new BoardSortViewModel_Factory(repoProvider);
  }

  public static BoardSortViewModel newInstance(LookupRepository repo) {
    return new BoardSortViewModel(repo);
  }
}
