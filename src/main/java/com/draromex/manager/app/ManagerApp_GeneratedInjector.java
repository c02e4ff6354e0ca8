/*
 * Declares the one injection method a component implements to fill a ManagerApp; SingletonC below
 * implements it.
 */
package com.draromex.manager.app;

public interface ManagerApp_GeneratedInjector {
  void injectManagerApp(ManagerApp managerApp);
}
