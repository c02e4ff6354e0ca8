package com.draromex.manager.app.ui.manager.statistic;

// Never intended to be referenced from any code; just forces interface compile dependency onto EnterpriseStatsViewModel
public final class EnterpriseStatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EnterpriseStatsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel";
}
