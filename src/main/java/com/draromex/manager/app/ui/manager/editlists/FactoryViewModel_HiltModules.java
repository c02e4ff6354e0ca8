/*
 * Declares two Dagger modules that register FactoryViewModel under the same lazy class key. One
 * module puts the instance into the ViewModel map, and the other records that the key exists.
 */
package com.draromex.manager.app.ui.manager.editlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FactoryViewModel_HiltModules {
  private FactoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FactoryViewModel.class)
    public abstract ViewModel binds(FactoryViewModel factoryViewModel);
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
    @LazyClassKey(FactoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
