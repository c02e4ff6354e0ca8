/*
 * Builds AgentViewModel objects for Dagger and takes the LookupRepository from a provider. get()
 * hands off to newInstance, which is also the direct constructor path.
 */
package com.draromex.manager.app.ui.manager.editlists;

import com.torbero.manager.app.data.repository.LookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgentViewModel_Factory implements Factory<AgentViewModel> {
  private final Provider<LookupRepository> repoProvider;

  public AgentViewModel_Factory(Provider<LookupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AgentViewModel get() {
    // Asks the provider for a repository on every call and returns a new view model each time.
    return newInstance(repoProvider.get());
  }

  public static AgentViewModel_Factory create(Provider<LookupRepository> repoProvider) {
    return new AgentViewModel_Factory(repoProvider);
  }

  public static AgentViewModel newInstance(LookupRepository repo) {
    return new AgentViewModel(repo);
  }
}
