/*
 * Registers EnterpriseStatsViewModel in two class-keyed multibinding maps. KeyModule adds a true
 * entry that only marks the class as present, and BindsModule adds the ViewModel itself under the
 * same key.
 */
package com.draromex.manager.app.ui.manager.statistic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnterpriseStatsViewModel_HiltModules {
  private EnterpriseStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterpriseStatsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the map value reuses the existing EnterpriseStatsViewModel binding,
     * upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EnterpriseStatsViewModel.class)
    public abstract ViewModel binds(EnterpriseStatsViewModel vm);
  }
}
