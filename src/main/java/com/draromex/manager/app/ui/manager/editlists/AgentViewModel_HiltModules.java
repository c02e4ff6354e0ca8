/*
 * Declares two Dagger modules that register AgentViewModel under the same lazy class key. One
 * module puts the instance into the ViewModel map, and the other records that the key exists.
 */
package com.draromex.manager.app.ui.manager.editlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AgentViewModel_HiltModules {
  private AgentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AgentViewModel.class)
    public abstract ViewModel binds(AgentViewModel agentViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry carries nothing beyond its key, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AgentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
