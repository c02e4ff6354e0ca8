/*
 * Registers SaleViewModel in two Dagger map multibindings keyed by its class through LazyClassKey:
 * one maps the key to the view model as a ViewModel, the other to a flag.
 */
package com.draromex.manager.app.ui.master.sales;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaleViewModel_HiltModules {
  private SaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaleViewModel.class)
    public abstract ViewModel binds(SaleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaleViewModel.class)
    public static boolean provide() {
      // Always true, so the entry records only that the key is present.
      return true;
    }
  }
}
