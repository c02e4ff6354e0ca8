/*
 * Registers AddEditLumberWarehouseViewModel with Hilt through two map contributions sharing one
 * lazy class key: BindsModule binds the class as a ViewModel, and KeyModule marks that key with
 * true.
 */
package com.draromex.manager.app.ui.manager.editwarehouseboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEditLumberWarehouseViewModel_HiltModules {
  /**
   * Private constructors keep these module holders from being instantiated.
   */
  private  AddEditLumberWarehouseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private  BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEditLumberWarehouseViewModel.class)
    public abstract ViewModel binds(AddEditLumberWarehouseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private  KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEditLumberWarehouseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
