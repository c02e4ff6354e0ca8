/*
 * Injects ManagerApp's WorkerFactory field. The create method wraps a provider, and injectMembers
 * resolves that provider once per call and writes the result straight into the instance's
 * customWorkerFactory field.
 */
package com.draromex.manager.app;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ManagerApp_MembersInjector implements MembersInjector<ManagerApp> {
  private final Provider<WorkerFactory> customWorkerFactoryProvider;

  public ManagerApp_MembersInjector(Provider<WorkerFactory> customWorkerFactoryProvider) {
    this.customWorkerFactoryProvider = customWorkerFactoryProvider;
  }

  public static MembersInjector<ManagerApp> create(
      Provider<WorkerFactory> customWorkerFactoryProvider) {
    return new ManagerApp_MembersInjector(customWorkerFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerApp instance) {
    injectCustomWorkerFactory(instance, customWorkerFactoryProvider.get());
  }

  /**
   * This method is static so a caller that already holds a WorkerFactory can set the field
   * directly, without going through a provider.
   */
  public static void injectCustomWorkerFactory(ManagerApp instance,
      WorkerFactory customWorkerFactory) {
    instance.customWorkerFactory = customWorkerFactory;
  }
}
