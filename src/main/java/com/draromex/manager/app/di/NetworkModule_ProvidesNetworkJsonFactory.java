package com.draromex.manager.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the network Json configuration. The component keeps the single instance; get() asks
 * the module again each time.
 */
public final class NetworkModule_ProvidesNetworkJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesNetworkJson();
  }

  public static NetworkModule_ProvidesNetworkJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null, so null is never injected.
   */
  public static Json providesNetworkJson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNetworkJson());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvidesNetworkJsonFactory INSTANCE = new NetworkModule_ProvidesNetworkJsonFactory();
  }
}
