/*
 * Registers AddEditLumberRequestManagerViewModel in two injector maps keyed by the same lazy class
 * key. BindsModule contributes the view model itself typed as ViewModel, while KeyModule
 * contributes the constant true, so the class shows up among the keys of a boolean map.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEditLumberRequestManagerViewModel_HiltModules {
  private AddEditLumberRequestManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEditLumberRequestManagerViewModel.class)
    public abstract ViewModel binds(AddEditLumberRequestManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of this entry under the class key matters, not its
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddEditLumberRequestManagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
