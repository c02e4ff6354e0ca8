/*
 * Registers ProviderViewModel with Hilt through two map contributions under the same lazy class
 * key: one binds the class as a ViewModel, the other marks its key with true.
 */
package com.draromex.manager.app.ui.manager.editlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProviderViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated.
   */
  private  ProviderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private  BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProviderViewModel.class)
    public abstract ViewModel binds(ProviderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private  KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProviderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
