/*
 * Declares two Dagger modules for RequestViewModelManager: BindsModule puts the view model into a
 * ViewModel map keyed lazily by its class, and KeyModule adds a true entry under that same key to
 * a Boolean map.
 */
package com.draromex.manager.app.ui.manager.requests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestViewModelManager_HiltModules {
  private RequestViewModelManager_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestViewModelManager.class)
    public abstract ViewModel binds(RequestViewModelManager vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestViewModelManager.class)
    public static boolean provide() {
      return true;
    }
  }
}
