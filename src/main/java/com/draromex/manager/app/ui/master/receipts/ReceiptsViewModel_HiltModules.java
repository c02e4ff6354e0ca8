/*
 * Registers ReceiptsViewModel with Dagger under a lazy class key in two map bindings. BindsModule
 * maps the key to the view model, typed as ViewModel. KeyModule maps the same key to true, marking
 * the class as present.
 */
package com.draromex.manager.app.ui.master.receipts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptsViewModel_HiltModules {
  private ReceiptsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiptsViewModel.class)
    public abstract ViewModel binds(ReceiptsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
