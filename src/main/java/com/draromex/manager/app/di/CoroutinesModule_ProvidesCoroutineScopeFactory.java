/*
 * Dagger factory that turns a CoroutineDispatcher provider into the CoroutineScope made by
 * CoroutinesModule; get() resolves the dispatcher first, then hands it to the static provides
 * method.
 */
package com.draromex.manager.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the application CoroutineScope built on the given dispatcher. Scoping to one instance
 * is left to the component.
 */
public final class CoroutinesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutinesModule_ProvidesCoroutineScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatcher provider is read on every call, so each get() calls the module again with
    // whatever dispatcher that provider returns.
    return providesCoroutineScope(dispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesCoroutineScopeFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutinesModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * scope.
   */
  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesCoroutineScope(dispatcher));
  }
}
