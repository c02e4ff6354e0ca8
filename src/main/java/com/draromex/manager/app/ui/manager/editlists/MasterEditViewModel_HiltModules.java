/*
 * Declares two Dagger modules that register MasterEditViewModel under the same lazy class key. One
 * module puts the instance into the ViewModel map, and the other records that the key exists.
 */
package com.draromex.manager.app.ui.manager.editlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MasterEditViewModel_HiltModules {
  private MasterEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MasterEditViewModel.class)
    public abstract ViewModel binds(MasterEditViewModel masterEditViewModel);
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
    @LazyClassKey(MasterEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
