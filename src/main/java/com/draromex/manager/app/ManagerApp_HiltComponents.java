/*
 * Declares the app's whole dependency-injection component tree. SingletonC is the root, and each
 * nested builder module names one child subcomponent and binds that child's builder to Hilt's
 * generic builder type. The tree runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. App-wide modules sit on the root, view model bindings sit on
 * ViewModelC and the view model key set sits on ActivityRetainedC, so adding a view model means
 * editing both of those lists.
 */
package com.draromex.manager.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torbero.manager.app.login.LoginViewModel_HiltModules;
import com.torbero.manager.app.warehouse.WarehouseViewModelMaster_HiltModules;
import com.draromex.manager.app.di.ConcurrencyModule;
import com.draromex.manager.app.di.CoroutinesModule;
import com.draromex.manager.app.di.DataSourceModule;
import com.draromex.manager.app.di.DatabaseModule;
import com.draromex.manager.app.di.GostModule;
import com.draromex.manager.app.di.HiltWrapper_NetworkModule;
import com.draromex.manager.app.di.RepositoryModule;
import com.draromex.manager.app.di.WorkerModule;
import com.draromex.manager.app.ui.AuthViewModel_HiltModules;
import com.draromex.manager.app.ui.MainActivity_GeneratedInjector;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.AgentViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.CarrierViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.FactoryViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.MasterViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.ProviderViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel_HiltModules;
import com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel_HiltModules;
import com.draromex.manager.app.ui.master.sales.SaleViewModel_HiltModules;
import com.draromex.manager.app.ui.master.timber.TimberViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the component and module declarations; the private constructor
 * stops it from being instantiated.
 */
public final class ManagerApp_HiltComponents {
  private ManagerApp_HiltComponents() {
  }

  /**
   * Registering ViewModelC here makes it a child of the component that installs this module, which
   * is ActivityRetainedC. View models can therefore reach retained and singleton bindings, but not
   * activity, fragment or view bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Exposes the concrete builder under Hilt's ViewModelComponentBuilder type, which is what
     * Hilt's view model factory requests when it builds a component for a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule adds one ViewModel implementation to a map keyed by class, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule exposes that map to the factory. A view model
   * listed here but missing from the KeyModule list on ActivityRetainedC is not treated as a Hilt
   * view model, so it goes to the default factory instead of being injected.
   */
  @Subcomponent(
      modules = {
          AddEditLumberRequestManagerViewModel_HiltModules.BindsModule.class,
          AddEditLumberWarehouseViewModel_HiltModules.BindsModule.class,
          AddEditReceiptViewModel_HiltModules.BindsModule.class,
          AddEditRequestViewModelManager_HiltModules.BindsModule.class,
          AddFromWarehouseViewModel_HiltModules.BindsModule.class,
          AddSaleFinishViewModel_HiltModules.BindsModule.class,
          AddSalesFirstViewModel_HiltModules.BindsModule.class,
          AgentViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BoardSortViewModel_HiltModules.BindsModule.class,
          CarrierViewModel_HiltModules.BindsModule.class,
          EnterpriseStatsViewModel_HiltModules.BindsModule.class,
          FactoryEditViewModel_HiltModules.BindsModule.class,
          FactoryViewModel_HiltModules.BindsModule.class,
          FirstFillViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MasterEditViewModel_HiltModules.BindsModule.class,
          MasterViewModel_HiltModules.BindsModule.class,
          OperationLogViewModel_HiltModules.BindsModule.class,
          ProviderViewModel_HiltModules.BindsModule.class,
          ReceiptsViewModel_HiltModules.BindsModule.class,
          RequestViewModelManager_HiltModules.BindsModule.class,
          SaleViewModel_HiltModules.BindsModule.class,
          TimberStockViewModel_HiltModules.BindsModule.class,
          TimberViewModel_HiltModules.BindsModule.class,
          TreeTypeViewModel_HiltModules.BindsModule.class,
          ViewRequestViewModelManager_HiltModules.BindsModule.class,
          WarehouseViewModelMaster_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The inherited builder methods take the SavedStateHandle and the view model lifecycle, and
    // the factory sets both before calling build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so views created with a fragment context get a component under that
   * fragment and can reach fragment, activity and higher bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares no modules, so every binding it offers comes from its ancestors or from the view
   * handed to its builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component hangs off the component of the activity
   * that hosts it.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The FragmentEntryPoint lets fragments obtain the Hilt view model factory from this component.
   * The ViewWithFragment builder entry point lets the view component manager start child
   * components for views inside the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so views created from an activity context get a component whose parent
   * is that activity's component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules of its own, so it sees only the bindings of the activity chain above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so each new ActivityC shares the retained component, and
   * through it the singletons, across recreations of the same activity.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Implementing MainActivity_GeneratedInjector puts the activity's member-injection method on
   * this component. The entry point interfaces let Hilt's activity, fragment and view managers
   * fetch from here the view model factory, the set of Hilt view model keys and the builders for
   * child components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed on the root SingletonC, so every retained component can see every singleton binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Hilt's retained component manager asks for this builder through the root's entry point when
     * an activity first needs a retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AddEditLumberRequestManagerViewModel_HiltModules.KeyModule.class,
          AddEditLumberWarehouseViewModel_HiltModules.KeyModule.class,
          AddEditReceiptViewModel_HiltModules.KeyModule.class,
          AddEditRequestViewModelManager_HiltModules.KeyModule.class,
          AddFromWarehouseViewModel_HiltModules.KeyModule.class,
          AddSaleFinishViewModel_HiltModules.KeyModule.class,
          AddSalesFirstViewModel_HiltModules.KeyModule.class,
          AgentViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BoardSortViewModel_HiltModules.KeyModule.class,
          CarrierViewModel_HiltModules.KeyModule.class,
          EnterpriseStatsViewModel_HiltModules.KeyModule.class,
          FactoryEditViewModel_HiltModules.KeyModule.class,
          FactoryViewModel_HiltModules.KeyModule.class,
          FirstFillViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MasterEditViewModel_HiltModules.KeyModule.class,
          MasterViewModel_HiltModules.KeyModule.class,
          OperationLogViewModel_HiltModules.KeyModule.class,
          ProviderViewModel_HiltModules.KeyModule.class,
          ReceiptsViewModel_HiltModules.KeyModule.class,
          RequestViewModelManager_HiltModules.KeyModule.class,
          SaleViewModel_HiltModules.KeyModule.class,
          TimberStockViewModel_HiltModules.KeyModule.class,
          TimberViewModel_HiltModules.KeyModule.class,
          TreeTypeViewModel_HiltModules.KeyModule.class,
          ViewRequestViewModelManager_HiltModules.KeyModule.class,
          WarehouseViewModelMaster_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @dagger.Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on the root, so service components are direct children of SingletonC and never see
   * activity, fragment or view model bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares no modules, so a service gets only singleton bindings plus whatever its builder
   * binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ConcurrencyModule.class,
          CoroutinesModule.class,
          DataSourceModule.class,
          DatabaseModule.class,
          GostModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NetworkModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          WorkerModule.class
      }
  )
  public abstract static class SingletonC implements ManagerApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
