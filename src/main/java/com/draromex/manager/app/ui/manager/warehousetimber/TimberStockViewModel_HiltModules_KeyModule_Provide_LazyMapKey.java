package com.draromex.manager.app.ui.manager.warehousetimber;

// Never intended to be referenced from any code; just forces interface compile dependency onto TimberStockViewModel
public final class TimberStockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimberStockViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, so it needs updating when the class moves.
   */
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel";
}
