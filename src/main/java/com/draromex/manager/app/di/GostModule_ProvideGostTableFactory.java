/*
 * Supplies a Map keyed by an Integer and Double pair with Double values, built by
 * GostModule.provideGostTable from an Android Context taken from its provider. The static
 * provideGostTable does the module call and the null check, and get() only resolves the Context
 * first.
 */
package com.draromex.manager.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Pair;

public final class GostModule_ProvideGostTableFactory implements Factory<Map<Pair<Integer, Double>, Double>> {
  private final Provider<Context> contextProvider;

  public GostModule_ProvideGostTableFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<Pair<Integer, Double>, Double> get() {
    // No table is kept here, so each get() asks the module to build or return the table again.
    return provideGostTable(contextProvider.get());
  }

  public static GostModule_ProvideGostTableFactory create(Provider<Context> contextProvider) {
    return new GostModule_ProvideGostTableFactory(contextProvider);
  }

  public static Map<Pair<Integer, Double>, Double> provideGostTable(Context context) {
    // A null table is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GostModule.INSTANCE.provideGostTable(context));
  }
}
