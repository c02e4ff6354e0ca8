/*
 * Declares the one call the injector uses to inject into a MainActivity instance.
 */
package com.draromex.manager.app.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
