/*
 * Supplies KeyModule's true value as a Factory of Boolean through one shared instance that holds
 * no state.
 */
package com.draromex.manager.app.ui.master.addeditreceipts;

import dagger.internal.Factory;

public final class AddEditReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to a Boolean here.
    return provide();
  }

  public static AddEditReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM's class-initialization rules create
    // the single instance once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditReceiptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddEditReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
