/*
 * Registers AddEditRequestViewModelManager in two injector maps under one lazy class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it to the
 * constant true so the class appears among the keys of a boolean map.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEditRequestViewModelManager_HiltModules {
  private AddEditRequestViewModelManager_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEditRequestViewModelManager.class)
    public abstract ViewModel binds(AddEditRequestViewModelManager vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry only needs to exist for the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddEditRequestViewModelManager.class)
    public static boolean provide() {
      return true;
    }
  }
}
