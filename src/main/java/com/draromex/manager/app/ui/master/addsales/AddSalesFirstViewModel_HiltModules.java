/*
 * Registers AddSalesFirstViewModel with Dagger under a lazy class key in two map bindings.
 * BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps the same key to
 * true, which marks the class as present.
 */
package com.draromex.manager.app.ui.master.addsales;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddSalesFirstViewModel_HiltModules {
  private AddSalesFirstViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddSalesFirstViewModel.class)
    public abstract ViewModel binds(AddSalesFirstViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddSalesFirstViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
