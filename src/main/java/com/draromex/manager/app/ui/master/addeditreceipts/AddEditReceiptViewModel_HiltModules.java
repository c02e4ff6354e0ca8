/*
 * Registers AddEditReceiptViewModel in two map multibindings keyed by its class. BindsModule
 * exposes the injected instance as a ViewModel. KeyModule adds a true entry under the same key,
 * which marks the class as present in the key map.
 */
package com.draromex.manager.app.ui.master.addeditreceipts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEditReceiptViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because the class only groups the two modules.
   */
  private AddEditReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEditReceiptViewModel.class)
    public abstract ViewModel binds(AddEditReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEditReceiptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
