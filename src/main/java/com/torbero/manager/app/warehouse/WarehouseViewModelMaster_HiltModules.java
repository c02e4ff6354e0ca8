/*
 * Registers WarehouseViewModelMaster with Hilt in two halves: BindsModule puts the instance into
 * the ViewModel map on ViewModelC, and KeyModule marks the class in the key set on
 * ActivityRetainedC.
 */
package com.torbero.manager.app.warehouse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WarehouseViewModelMaster_HiltModules {
  private WarehouseViewModelMaster_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(WarehouseViewModelMaster.class)
    public abstract ViewModel binds(WarehouseViewModelMaster vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(WarehouseViewModelMaster.class)
    public static boolean provide() {
      return true;
    }
  }
}
