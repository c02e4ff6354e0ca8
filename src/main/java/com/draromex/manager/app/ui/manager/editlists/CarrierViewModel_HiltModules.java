/*
 * Declares two Dagger modules that register CarrierViewModel under the same lazy class key. One
 * module puts the instance into the ViewModel map, and the other records that the key exists.
 */
package com.draromex.manager.app.ui.manager.editlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CarrierViewModel_HiltModules {
  private CarrierViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CarrierViewModel.class)
    public abstract ViewModel binds(CarrierViewModel carrierViewModel);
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
    @LazyClassKey(CarrierViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
