/*
 * Creates ForAcNetworkDataSource for Dagger from a Json provider and an OkHttp Call.Factory
 * provider. get() resolves the Json at once but wraps the call-factory provider with
 * DoubleCheck.lazy. The Call.Factory is therefore fetched only when the data source first reads
 * that Lazy.
 */
package com.torbero.manager.app.data.source.network.retrofit;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Call;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForAcNetworkDataSource_Factory implements dagger.internal.Factory<ForAcNetworkDataSource> {
  private final Provider<Json> networkJsonProvider;

  private final Provider<Call.Factory> okhttpCallFactoryProvider;

  public ForAcNetworkDataSource_Factory(Provider<Json> networkJsonProvider,
      Provider<Call.Factory> okhttpCallFactoryProvider) {
    this.networkJsonProvider = networkJsonProvider;
    this.okhttpCallFactoryProvider = okhttpCallFactoryProvider;
  }

  @Override
  public ForAcNetworkDataSource get() {
    // DoubleCheck.lazy returns a new Lazy on each get() call. That Lazy calls the provider on its
    // first get() and caches the result under double-checked locking, so building the data source
    // does not touch the Call.Factory provider.
    return newInstance(networkJsonProvider.get(), DoubleCheck.lazy(okhttpCallFactoryProvider));
  }

  public static ForAcNetworkDataSource_Factory create(Provider<Json> networkJsonProvider,
      Provider<Call.Factory> okhttpCallFactoryProvider) {
    return new ForAcNetworkDataSource_Factory(networkJsonProvider, okhttpCallFactoryProvider);
  }

  // Takes a Lazy rather than a Call.Factory, so callers outside Dagger must supply their own Lazy
  // wrapper.
  public static ForAcNetworkDataSource newInstance(Json networkJson,
      Lazy<Call.Factory> okhttpCallFactory) {
    return new ForAcNetworkDataSource(networkJson, okhttpCallFactory);
  }
}
