/*
 * Builds the application's dependency graph for Hilt and Dagger on Android. A root singleton
 * component owns the database, the network data source, the repositories, the coroutine scope and
 * a shared mutex. Child components for retained activities, activities, fragments, views,
 * ViewModels and services come from small builders, and each builder requires one Android object
 * before it builds. Each child keeps references to its ancestors so its providers can reach the
 * root's bindings. ViewModels are constructed on demand by a per-id switching provider, while root
 * bindings are cached with DoubleCheck and built only on their first get(). A forwarding provider
 * and a lazy OkHttp call factory let the network data source and the authentication objects that
 * need it depend on each other without recursing while they are built.
 */
package com.draromex.manager.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkerFactory;

import com.torbero.manager.app.data.repository.AuthRepository;
import com.torbero.manager.app.data.repository.DefaultReceiptsRepository;
import com.torbero.manager.app.data.repository.DefaultRequestLumberRepository;
import com.torbero.manager.app.data.repository.DefaultRequestsRepository;
import com.torbero.manager.app.data.repository.DefaultSaleLumberRepository;
import com.torbero.manager.app.data.repository.DefaultSalesRepository;
import com.torbero.manager.app.data.repository.DefaultTimberRepository;
import com.torbero.manager.app.data.repository.DefaultWarehouseRepository;
import com.torbero.manager.app.data.repository.LookupRepository;
import com.torbero.manager.app.data.source.local.AgentDao;
import com.torbero.manager.app.data.source.local.BreedsDao;
import com.torbero.manager.app.data.source.local.CarrierDao;
import com.torbero.manager.app.data.source.local.ForAcDatabase;
import com.torbero.manager.app.data.source.local.ReceiptDao;
import com.torbero.manager.app.data.source.local.RequestDao;
import com.torbero.manager.app.data.source.local.RequestLumberDao;
import com.torbero.manager.app.data.source.local.SaleDao;
import com.torbero.manager.app.data.source.local.SaleLumberDao;
import com.torbero.manager.app.data.source.local.TimberDao;
import com.torbero.manager.app.data.source.local.UserDao;
import com.torbero.manager.app.data.source.local.VarietiesDao;
import com.torbero.manager.app.data.source.local.WarehouseDao;
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource;
import com.torbero.manager.app.data.userdata.AuthInterceptor;
import com.torbero.manager.app.data.userdata.AuthPreferences;
import com.torbero.manager.app.data.userdata.TokenAuthenticator;
import com.torbero.manager.app.login.LoginViewModel;
import com.torbero.manager.app.login.LoginViewModel_HiltModules;
import com.torbero.manager.app.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torbero.manager.app.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torbero.manager.app.sync.SyncManager;
import com.torbero.manager.app.warehouse.WarehouseViewModelMaster;
import com.torbero.manager.app.warehouse.WarehouseViewModelMaster_HiltModules;
import com.torbero.manager.app.warehouse.WarehouseViewModelMaster_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torbero.manager.app.warehouse.WarehouseViewModelMaster_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.data.repository.DefaultWarehouseTimberRepository;
import com.draromex.manager.app.data.repository.EditWarehouseBoardRepository;
import com.draromex.manager.app.data.repository.EditWarehouseLogRepository;
import com.draromex.manager.app.data.repository.EnterpriseStatsRepository;
import com.draromex.manager.app.data.source.local.EditWarehouseBoard;
import com.draromex.manager.app.data.source.local.EditWarehouseLog;
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao;
import com.draromex.manager.app.data.source.local.FactoryDao;
import com.draromex.manager.app.data.source.local.MasterDao;
import com.draromex.manager.app.data.source.local.ProviderDao;
import com.draromex.manager.app.data.source.local.WarehouseTimberDao;
import com.draromex.manager.app.di.ConcurrencyModule_ProvideWarehouseOperationMutexFactory;
import com.draromex.manager.app.di.CoroutinesModule_ProvidesCoroutineScopeFactory;
import com.draromex.manager.app.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.draromex.manager.app.di.CoroutinesModule_ProvidesIODispatcherFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideAgentDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideBreedDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideCarrierDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideEditBoardDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideEditLogDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideEnterpriseStatsDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideFactoryDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideLumberDataBaseFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideMasterDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideProviderDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideReceiptDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideRequestDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideRequestLumberDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideSaleDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideSaleLumberDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideTimberDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideUsersDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideVarietyDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideWarehouseDaoFactory;
import com.draromex.manager.app.di.DatabaseModule_ProvideWarehouseTimberDaoFactory;
import com.draromex.manager.app.di.GostModule_ProvideGostTableFactory;
import com.draromex.manager.app.di.NetworkModule_OkHttpCallFactoryFactory;
import com.draromex.manager.app.di.NetworkModule_ProvideAuthInterceptorFactory;
import com.draromex.manager.app.di.NetworkModule_ProvideAuthPreferencesFactory;
import com.draromex.manager.app.di.NetworkModule_ProvideForbiddenLogoutInterceptorFactory;
import com.draromex.manager.app.di.NetworkModule_ProvideSyncManagerFactory;
import com.draromex.manager.app.di.NetworkModule_ProvideTokenAuthenticatorFactory;
import com.draromex.manager.app.di.NetworkModule_ProvidesNetworkJsonFactory;
import com.draromex.manager.app.di.WorkerModule_ProvideSyncWorkerFactoryFactory;
import com.draromex.manager.app.domain.AddBoardOperationUseCase;
import com.draromex.manager.app.domain.AddLogOperationUseCase;
import com.draromex.manager.app.domain.ClearDatabaseUseCase;
import com.draromex.manager.app.domain.ReturnLumberFromSaleUseCase;
import com.draromex.manager.app.domain.SyncWarehouseUseCase;
import com.draromex.manager.app.domain.TransferLumberToSaleUseCase;
import com.draromex.manager.app.ui.AuthViewModel;
import com.draromex.manager.app.ui.AuthViewModel_HiltModules;
import com.draromex.manager.app.ui.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.MainActivity;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.AgentViewModel;
import com.draromex.manager.app.ui.manager.editlists.AgentViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.AgentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.AgentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel;
import com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.CarrierViewModel;
import com.draromex.manager.app.ui.manager.editlists.CarrierViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.CarrierViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.CarrierViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel;
import com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.FactoryViewModel;
import com.draromex.manager.app.ui.manager.editlists.FactoryViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.FactoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.FactoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel;
import com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.MasterViewModel;
import com.draromex.manager.app.ui.manager.editlists.MasterViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.MasterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.MasterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.ProviderViewModel;
import com.draromex.manager.app.ui.manager.editlists.ProviderViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.ProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.ProviderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel;
import com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel;
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel;
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager;
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager_HiltModules;
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel;
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel;
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel_HiltModules;
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel;
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel;
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel;
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel;
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel;
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel_HiltModules;
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel;
import com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel_HiltModules;
import com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.sales.SaleViewModel;
import com.draromex.manager.app.ui.master.sales.SaleViewModel_HiltModules;
import com.draromex.manager.app.ui.master.sales.SaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.sales.SaleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.draromex.manager.app.ui.master.timber.TimberViewModel;
import com.draromex.manager.app.ui.master.timber.TimberViewModel_HiltModules;
import com.draromex.manager.app.ui.master.timber.TimberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.draromex.manager.app.ui.master.timber.TimberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.serialization.json.Json;

import okhttp3.Call;
import okhttp3.Interceptor;

/**
 * The suppressions cover the raw Provider casts and the unchecked (T) returns that the switching
 * providers rely on, plus references to Kotlin-internal types. The outer class holds no state;
 * every graph starts from builder() and lives inside the SingletonCImpl it returns.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerManagerApp_HiltComponents_SingletonC {
  // Private and empty, so the outer class is never instantiated; builder() is the only entry
  // point.
  private DaggerManagerApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call and caches nothing, so two builds produce two
  // independent graphs, each with its own database, network source and scoped singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root needs. The application context that the database, auth
  // preferences, sync manager, EnterpriseStatsRepository, AuthRepository and the lookup table all
  // receive is drawn from this module.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() checks it before constructing
     * anything.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException through checkNotNull, so a missing module
     * fails at the call site and not inside build(). If the method is called twice, only the last
     * module is kept.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException through checkBuilderRequirement when no module was set.
     * Otherwise it constructs SingletonCImpl, whose constructor only wraps providers and builds no
     * dependency yet.
     */
    public ManagerApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the component that outlives a single activity instance. It carries the root and
  // needs a SavedStateHandleHolder before build() succeeds.
  private static final class ActivityRetainedCBuilder implements ManagerApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused here with NullPointerException. If the holder is never set, build() throws
      // IllegalStateException instead.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for activity components. It is created by a retained component, so both ancestors
  // arrive through the constructor, and an Activity must be supplied before build().
  private static final class ActivityCBuilder implements ManagerApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity() is called; build() refuses to continue while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for fragment components, reached from ActivityCImpl.fragmentComponentBuilder(). It
  // forwards all three ancestors so the fragment component can later hand them on to
  // view-with-fragment builders.
  private static final class FragmentCBuilder implements ManagerApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.FragmentC build() {
      // Same guard as the other builders: a missing fragment makes build() throw
      // IllegalStateException before any component exists.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for views placed inside a fragment. It needs the full chain of root, retained,
  // activity and fragment components, and a non-null View, before build() succeeds.
  private static final class ViewWithFragmentCBuilder implements ManagerApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views placed directly in an activity. It has no fragment link, so the components
  // it builds hang one level higher in the tree than ViewWithFragmentCImpl.
  private static final class ViewCBuilder implements ManagerApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the per-ViewModel component. Both a SavedStateHandle and a ViewModelLifecycle must
  // be set before it builds.
  private static final class ViewModelCBuilder implements ManagerApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ViewModelC build() {
      // The handle is checked first, so when neither value is set the IllegalStateException names
      // SavedStateHandle. The lifecycle is only checked once the handle passes.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new ViewModelCImpl stores the handle, and every ViewModel constructed by this
      // component receives that same handle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for service components. Services hang directly off the root, so only the singleton
  // component is carried, and build() requires a non-null Service.
  private static final class ServiceCBuilder implements ManagerApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ManagerApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Leaf component for views hosted by a fragment. It only records its ancestors and offers no
  // bindings of its own.
  private static final class ViewWithFragmentCImpl extends ManagerApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component. It hands ViewModel factory creation to its activity and creates builders
  // for views nested inside the fragment.
  private static final class FragmentCImpl extends ManagerApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference, set by its initializer before the constructor body runs.
     * viewWithFragmentComponentBuilder() passes it on so child view components point back at this
     * fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's setup. The call produces a new InternalFactoryFactory
      // built from the activity's 28 ViewModel keys and a fresh ViewModelCBuilder, so fragment
      // ViewModels resolve through the same class list as activity ViewModels.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call and caches nothing, so each view gets a component of
      // its own.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for views hosted directly by an activity. It records its ancestors only and offers
  // no bindings.
  private static final class ViewCImpl extends ManagerApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component. It supplies the ViewModel key set and builders for ViewModel, fragment and
  // view components, all sharing this component's root and retained ancestors.
  private static final class ActivityCImpl extends ManagerApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the fragment and view builders as their parent activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so injecting MainActivity sets no members from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on every call. It pairs the key map from
      // getViewModelKeys() with a new ViewModelCBuilder, which then yields a ViewModelCImpl
      // carrying the handle supplied for the ViewModel being created.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the 28 ViewModel classes this graph can construct. The keys are class-name strings,
      // which LazyClassKeyMap resolves to Class keys only when looked up, so no ViewModel class is
      // loaded just by building the map. The values come from each KeyModule.provide(). This list
      // must name the same classes as getHiltViewModelMap(), and the size hint of 28 equals the
      // number of put calls.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(28).put(AddEditLumberRequestManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddEditLumberRequestManagerViewModel_HiltModules.KeyModule.provide()).put(AddEditLumberWarehouseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddEditLumberWarehouseViewModel_HiltModules.KeyModule.provide()).put(AddEditReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddEditReceiptViewModel_HiltModules.KeyModule.provide()).put(AddEditRequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddEditRequestViewModelManager_HiltModules.KeyModule.provide()).put(AddFromWarehouseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddFromWarehouseViewModel_HiltModules.KeyModule.provide()).put(AddSaleFinishViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddSaleFinishViewModel_HiltModules.KeyModule.provide()).put(AddSalesFirstViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddSalesFirstViewModel_HiltModules.KeyModule.provide()).put(AgentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgentViewModel_HiltModules.KeyModule.provide()).put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide()).put(BoardSortViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BoardSortViewModel_HiltModules.KeyModule.provide()).put(CarrierViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CarrierViewModel_HiltModules.KeyModule.provide()).put(EnterpriseStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnterpriseStatsViewModel_HiltModules.KeyModule.provide()).put(FactoryEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FactoryEditViewModel_HiltModules.KeyModule.provide()).put(FactoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FactoryViewModel_HiltModules.KeyModule.provide()).put(FirstFillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FirstFillViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MasterEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MasterEditViewModel_HiltModules.KeyModule.provide()).put(MasterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MasterViewModel_HiltModules.KeyModule.provide()).put(OperationLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OperationLogViewModel_HiltModules.KeyModule.provide()).put(ProviderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProviderViewModel_HiltModules.KeyModule.provide()).put(ReceiptsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReceiptsViewModel_HiltModules.KeyModule.provide()).put(RequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RequestViewModelManager_HiltModules.KeyModule.provide()).put(SaleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SaleViewModel_HiltModules.KeyModule.provide()).put(TimberStockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimberStockViewModel_HiltModules.KeyModule.provide()).put(TimberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimberViewModel_HiltModules.KeyModule.provide()).put(TreeTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TreeTypeViewModel_HiltModules.KeyModule.provide()).put(ViewRequestViewModelManager_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ViewRequestViewModelManager_HiltModules.KeyModule.provide()).put(WarehouseViewModelMaster_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WarehouseViewModelMaster_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. The caller still has to supply both the
      // SavedStateHandle and the lifecycle before building.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every fragment under this activity gets this activity component as its parent, so all of
      // them share one root and one retained component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View builders receive the same three ancestors as fragments but no fragment, which puts
      // activity-hosted views one level above fragment-hosted ones.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Per-ViewModel component. It holds the SavedStateHandle for the ViewModel being created and 28
  // providers, one per ViewModel class, which construct it from root singletons and newly built
  // use cases.
  private static final class ViewModelCImpl extends ManagerApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handle given to the builder. Each case in SwitchingProvider that needs a handle reads this
     * field, so a ViewModel built here receives exactly the handle its creator supplied.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are plain SwitchingProviders without DoubleCheck, so each get() constructs a
     * new ViewModel; nothing in this component caches the result.
     */
    Provider<AddEditLumberRequestManagerViewModel> addEditLumberRequestManagerViewModelProvider;

    Provider<AddEditLumberWarehouseViewModel> addEditLumberWarehouseViewModelProvider;

    Provider<AddEditReceiptViewModel> addEditReceiptViewModelProvider;

    Provider<AddEditRequestViewModelManager> addEditRequestViewModelManagerProvider;

    Provider<AddFromWarehouseViewModel> addFromWarehouseViewModelProvider;

    Provider<AddSaleFinishViewModel> addSaleFinishViewModelProvider;

    Provider<AddSalesFirstViewModel> addSalesFirstViewModelProvider;

    Provider<AgentViewModel> agentViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<BoardSortViewModel> boardSortViewModelProvider;

    Provider<CarrierViewModel> carrierViewModelProvider;

    Provider<EnterpriseStatsViewModel> enterpriseStatsViewModelProvider;

    Provider<FactoryEditViewModel> factoryEditViewModelProvider;

    Provider<FactoryViewModel> factoryViewModelProvider;

    Provider<FirstFillViewModel> firstFillViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MasterEditViewModel> masterEditViewModelProvider;

    Provider<MasterViewModel> masterViewModelProvider;

    Provider<OperationLogViewModel> operationLogViewModelProvider;

    Provider<ProviderViewModel> providerViewModelProvider;

    Provider<ReceiptsViewModel> receiptsViewModelProvider;

    Provider<RequestViewModelManager> requestViewModelManagerProvider;

    Provider<SaleViewModel> saleViewModelProvider;

    Provider<TimberStockViewModel> timberStockViewModelProvider;

    Provider<TimberViewModel> timberViewModelProvider;

    Provider<TreeTypeViewModel> treeTypeViewModelProvider;

    Provider<ViewRequestViewModelManager> viewRequestViewModelManagerProvider;

    Provider<WarehouseViewModelMaster> warehouseViewModelMasterProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The two initialize methods together assign all 28 providers. They only store ids, so the
      // split between them and their order do not change what gets built, but both must finish
      // before getHiltViewModelMap() reads the fields, or the map would hold nulls.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AddBoardOperationUseCase on every call. It combines the shared network source,
     * a board edit DAO fetched from the database, the singleton warehouse repository and the
     * shared coroutine scope, with a default dispatcher taken straight from the module. Cases 1
     * and 27 each call it, so no two ViewModels share one instance.
     */
    AddBoardOperationUseCase addBoardOperationUseCase() {
      return new AddBoardOperationUseCase(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.editWarehouseBoard(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    }

    /**
     * The transfer and return use cases both receive the single Mutex from the root, together with
     * the singleton sale-lumber and warehouse repositories, so both work against one lock object
     * across the whole app.
     */
    TransferLumberToSaleUseCase transferLumberToSaleUseCase() {
      return new TransferLumberToSaleUseCase(singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.provideWarehouseOperationMutexProvider.get());
    }

    /**
     * Takes the same three arguments as transferLumberToSaleUseCase. AddSaleFinishViewModel in
     * case 5 is the only ViewModel here that receives both of them.
     */
    ReturnLumberFromSaleUseCase returnLumberFromSaleUseCase() {
      return new ReturnLumberFromSaleUseCase(singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.provideWarehouseOperationMutexProvider.get());
    }

    /**
     * Log counterpart of addBoardOperationUseCase: it pairs the log edit DAO with the singleton
     * warehouse timber repository in place of the board DAO and the warehouse repository. A new
     * instance is built per call, and case 23 is its only caller.
     */
    AddLogOperationUseCase addLogOperationUseCase() {
      return new AddLogOperationUseCase(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.editWarehouseLog(), singletonCImpl.defaultWarehouseTimberRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    }

    /**
     * Combines a newly built, unscoped EditWarehouseLogRepository with the singleton warehouse
     * timber repository. TimberStockViewModel therefore holds two separate
     * EditWarehouseLogRepository objects, one passed directly and one inside this use case.
     */
    SyncWarehouseUseCase syncWarehouseUseCase() {
      return new SyncWarehouseUseCase(singletonCImpl.editWarehouseLogRepository(), singletonCImpl.defaultWarehouseTimberRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 24 are set here, ordered by simple class name. The id is the case
      // SwitchingProvider.get() runs, so each field must keep its id; for example, id 8 must stay
      // on authViewModelProvider because case 8 builds AuthViewModel.
      this.addEditLumberRequestManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addEditLumberWarehouseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addEditReceiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addEditRequestViewModelManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addFromWarehouseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addSaleFinishViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addSalesFirstViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.agentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.boardSortViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.carrierViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.enterpriseStatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.factoryEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.factoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.firstFillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.masterEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.masterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.operationLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.providerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.receiptsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.requestViewModelManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.saleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.timberStockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.timberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The remaining ids, 25 to 27, continue the same order. Adding a ViewModel takes a new
      // field, a new id here, a matching case in get() and an entry in both key maps.
      this.treeTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.viewRequestViewModelManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.warehouseViewModelMasterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel class to its provider, with keys that resolve lazily like those in
      // getViewModelKeys(). The raw Provider casts let the typed fields serve as
      // Provider<ViewModel>. A new map is built on each call, but the values are the same field
      // objects, so looking a class up twice reuses one provider and still yields two separate
      // ViewModels.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(28).put(AddEditLumberRequestManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addEditLumberRequestManagerViewModelProvider)).put(AddEditLumberWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addEditLumberWarehouseViewModelProvider)).put(AddEditReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addEditReceiptViewModelProvider)).put(AddEditRequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addEditRequestViewModelManagerProvider)).put(AddFromWarehouseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addFromWarehouseViewModelProvider)).put(AddSaleFinishViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addSaleFinishViewModelProvider)).put(AddSalesFirstViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addSalesFirstViewModelProvider)).put(AgentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) agentViewModelProvider)).put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider)).put(BoardSortViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) boardSortViewModelProvider)).put(CarrierViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) carrierViewModelProvider)).put(EnterpriseStatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) enterpriseStatsViewModelProvider)).put(FactoryEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) factoryEditViewModelProvider)).put(FactoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) factoryViewModelProvider)).put(FirstFillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) firstFillViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(MasterEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) masterEditViewModelProvider)).put(MasterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) masterViewModelProvider)).put(OperationLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) operationLogViewModelProvider)).put(ProviderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) providerViewModelProvider)).put(ReceiptsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) receiptsViewModelProvider)).put(RequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) requestViewModelManagerProvider)).put(SaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) saleViewModelProvider)).put(TimberStockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) timberStockViewModelProvider)).put(TimberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) timberViewModelProvider)).put(TreeTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) treeTypeViewModelProvider)).put(ViewRequestViewModelManager_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) viewRequestViewModelManagerProvider)).put(WarehouseViewModelMaster_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) warehouseViewModelMasterProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty, since no entries are supplied for assisted creation; every ViewModel here is
      // built through getHiltViewModelMap().
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all 28 ViewModel providers. It keeps the three components its cases may
     * read and an id that selects which constructor get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Values 0 to 27 select a case, and any other value falls through to
       * the AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are resolved when get() runs, not when the provider is created, so the root
        // builds a repository only when the first ViewModel needing it is requested. Repositories
        // taken from root providers are the same instance across all ViewModels, while use cases
        // and edit repositories are built anew each time.
        switch (id) {
          case 0: // com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestManagerViewModel 
          // Takes the request-lumber, warehouse and lookup repositories plus the handle, and no
          // authentication objects.
          return (T) new AddEditLumberRequestManagerViewModel(singletonCImpl.defaultRequestLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 1: // com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseViewModel 
          // The board edit repository is unscoped and built fresh here. The use case from
          // addBoardOperationUseCase() fetches its own board DAO from the database and shares the
          // warehouse repository singleton.
          return (T) new AddEditLumberWarehouseViewModel(singletonCImpl.editWarehouseBoardRepository(), singletonCImpl.lookupRepositoryProvider.get(), viewModelCImpl.addBoardOperationUseCase(), viewModelCImpl.savedStateHandle);

          case 2: // com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptViewModel 
          // The handle comes second here, between the receipts repository and the lookup
          // repository, with auth preferences last. Argument positions must match the constructor
          // exactly, because several arguments share the same types.
          return (T) new AddEditReceiptViewModel(singletonCImpl.defaultReceiptsRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 3: // com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditRequestViewModelManager 
          // Seven singleton-backed arguments: requests, request-lumber, warehouse and lookup
          // repositories, the handle, auth preferences and AuthRepository.
          return (T) new AddEditRequestViewModelManager(singletonCImpl.defaultRequestsRepositoryProvider.get(), singletonCImpl.defaultRequestLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 4: // com.draromex.manager.app.ui.master.addsales.AddFromWarehouseViewModel 
          return (T) new AddFromWarehouseViewModel(singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.defaultSalesRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.authRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 5: // com.draromex.manager.app.ui.master.addsales.AddSaleFinishViewModel 
          // Takes nine arguments, including both lumber-movement use cases. Each use case is built
          // per call, so the two share only the root's Mutex and repositories, not a use case
          // object.
          return (T) new AddSaleFinishViewModel(singletonCImpl.defaultSalesRepositoryProvider.get(), singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.transferLumberToSaleUseCase(), viewModelCImpl.returnLumberFromSaleUseCase());

          case 6: // com.draromex.manager.app.ui.master.addsales.AddSalesFirstViewModel 
          // The AuthPreferences singleton is passed as both the sixth and the eighth argument. Its
          // provider is scoped, so both positions receive the same instance.
          return (T) new AddSalesFirstViewModel(singletonCImpl.defaultSalesRepositoryProvider.get(), singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 7: // com.draromex.manager.app.ui.manager.editlists.AgentViewModel 
          // The list ViewModels in cases 7, 9, 10, 12, 13, 16, 17, 19 and 25 each depend only on
          // the singleton LookupRepository, so they all work through one shared instance.
          return (T) new AgentViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 8: // com.draromex.manager.app.ui.AuthViewModel 
          // Getting AuthRepository may build it along with its own dependencies: the network data
          // source, the user DAO, the lookup repository and the clear-database use case.
          return (T) new AuthViewModel(singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 9: // com.draromex.manager.app.ui.manager.editlists.BoardSortViewModel 
          return (T) new BoardSortViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 10: // com.draromex.manager.app.ui.manager.editlists.CarrierViewModel 
          return (T) new CarrierViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 11: // com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsViewModel 
          // Gets the singleton EnterpriseStatsRepository, whose DAO comes from the shared
          // database, along with lookup, auth and the handle.
          return (T) new EnterpriseStatsViewModel(singletonCImpl.enterpriseStatsRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // com.draromex.manager.app.ui.manager.editlists.FactoryEditViewModel 
          return (T) new FactoryEditViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 13: // com.draromex.manager.app.ui.manager.editlists.FactoryViewModel 
          return (T) new FactoryViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 14: // com.draromex.manager.app.ui.master.addeditreceipts.FirstFillViewModel 
          // Receives the table from provideGostTableProvider, a singleton read from the
          // application context on first use. Cases 14, 18, 23 and 24 all share that one Map
          // instance.
          return (T) new FirstFillViewModel(singletonCImpl.defaultTimberRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideGostTableProvider.get());

          case 15: // com.torbero.manager.app.login.LoginViewModel 
          // Needs only AuthRepository and the lookup repository, and no handle.
          return (T) new LoginViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get());

          case 16: // com.draromex.manager.app.ui.manager.editlists.MasterEditViewModel 
          return (T) new MasterEditViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 17: // com.draromex.manager.app.ui.manager.editlists.MasterViewModel 
          return (T) new MasterViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 18: // com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogViewModel 
          // Takes a newly built EditWarehouseLogRepository plus the shared lookup repository and
          // table.
          return (T) new OperationLogViewModel(singletonCImpl.editWarehouseLogRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideGostTableProvider.get());

          case 19: // com.draromex.manager.app.ui.manager.editlists.ProviderViewModel 
          return (T) new ProviderViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 20: // com.draromex.manager.app.ui.master.receipts.ReceiptsViewModel 
          return (T) new ReceiptsViewModel(singletonCImpl.defaultReceiptsRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 21: // com.draromex.manager.app.ui.manager.requests.RequestViewModelManager 
          // The widest constructor in this switch: besides five repositories it takes the
          // ForAcDatabase singleton and the application context from the context module, the only
          // ViewModel given either of these directly.
          return (T) new RequestViewModelManager(singletonCImpl.defaultRequestsRepositoryProvider.get(), singletonCImpl.defaultRequestLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.defaultSalesRepositoryProvider.get(), singletonCImpl.defaultSaleLumberRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.provideLumberDataBaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.draromex.manager.app.ui.master.sales.SaleViewModel 
          return (T) new SaleViewModel(singletonCImpl.defaultSalesRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 23: // com.draromex.manager.app.ui.manager.warehousetimber.TimberStockViewModel 
          // Receives one EditWarehouseLogRepository directly and another inside
          // syncWarehouseUseCase(), each built per call, together with the log use case and the
          // shared table.
          return (T) new TimberStockViewModel(singletonCImpl.defaultWarehouseTimberRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.editWarehouseLogRepository(), singletonCImpl.provideGostTableProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.addLogOperationUseCase(), viewModelCImpl.savedStateHandle, viewModelCImpl.syncWarehouseUseCase());

          case 24: // com.draromex.manager.app.ui.master.timber.TimberViewModel 
          return (T) new TimberViewModel(singletonCImpl.defaultTimberRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideGostTableProvider.get());

          case 25: // com.draromex.manager.app.ui.manager.editlists.TreeTypeViewModel 
          return (T) new TreeTypeViewModel(singletonCImpl.lookupRepositoryProvider.get());

          case 26: // com.draromex.manager.app.ui.manager.addeditrequestsmanager.ViewRequestViewModelManager 
          return (T) new ViewRequestViewModelManager(singletonCImpl.defaultRequestsRepositoryProvider.get(), singletonCImpl.defaultRequestLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 27: // com.torbero.manager.app.warehouse.WarehouseViewModelMaster 
          // editWarehouseBoardRepository() is called for both the second and the seventh argument,
          // and each call constructs a new repository, so this ViewModel holds two distinct
          // instances. A further board DAO lookup happens inside addBoardOperationUseCase().
          return (T) new WarehouseViewModelMaster(singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.editWarehouseBoardRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.editWarehouseBoardRepository(), viewModelCImpl.addBoardOperationUseCase());

          // Reached only when a provider was created with an id outside 0 to 27; the
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives individual activity instances. Its only binding is the
  // ActivityRetainedLifecycle, cached per component, and it produces activity builders linked back
  // to itself.
  private static final class ActivityRetainedCImpl extends ManagerApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a per-component singleton. The first
      // getActivityRetainedLifecycle() call creates it, and later calls, including from activities
      // built under this same component, get the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component and therefore the
      // same lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Id 0 is the only value used; any other value raises AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the lifecycle module's factory with no arguments, since the lifecycle needs
          // nothing else from the graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It keeps only the root reference and offers no bindings of its own.
  private static final class ServiceCImpl extends ManagerApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. Each provider field except the network data source is a DoubleCheck around a
  // SwitchingProvider, so each binding is built once, on its first get(), and reused for the life
  // of this component. DAOs, dispatchers and the two edit repositories are not cached here, and
  // each request for one fetches or builds it again.
  private static final class SingletonCImpl extends ManagerApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Field order and ids are independent: only the id passed to SwitchingProvider decides which
     * case runs. For example, provideAuthPreferencesProvider uses id 7 and
     * providesNetworkJsonProvider uses id 4.
     */
    Provider<Json> providesNetworkJsonProvider;

    Provider<AuthPreferences> provideAuthPreferencesProvider;

    Provider<AuthInterceptor> provideAuthInterceptorProvider;

    /**
     * Starts out as a forwarding DelegateFactory. Once initialize installs the cached provider
     * into it, get() returns one shared data source like every other field.
     */
    Provider<ForAcNetworkDataSource> forAcNetworkDataSourceProvider;

    /**
     * Holds the single database. Every DAO accessor below reads its DAO from this provider's
     * cached value, so all repositories share one database object.
     */
    Provider<ForAcDatabase> provideLumberDataBaseProvider;

    Provider<LookupRepository> lookupRepositoryProvider;

    Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;

    /**
     * Application-wide scope built on the default dispatcher. Repositories, edit repositories,
     * AuthRepository and the board and log use cases all receive this same instance.
     */
    Provider<CoroutineScope> providesCoroutineScopeProvider;

    Provider<AuthRepository> authRepositoryProvider;

    Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

    Provider<Interceptor> provideForbiddenLogoutInterceptorProvider;

    Provider<Call.Factory> okHttpCallFactoryProvider;

    Provider<DefaultReceiptsRepository> defaultReceiptsRepositoryProvider;

    Provider<DefaultRequestsRepository> defaultRequestsRepositoryProvider;

    Provider<DefaultSalesRepository> defaultSalesRepositoryProvider;

    Provider<DefaultWarehouseRepository> defaultWarehouseRepositoryProvider;

    Provider<DefaultWarehouseTimberRepository> defaultWarehouseTimberRepositoryProvider;

    Provider<SyncManager> provideSyncManagerProvider;

    Provider<DefaultRequestLumberRepository> defaultRequestLumberRepositoryProvider;

    Provider<DefaultSaleLumberRepository> defaultSaleLumberRepositoryProvider;

    Provider<WorkerFactory> provideSyncWorkerFactoryProvider;

    /**
     * A single Mutex for the whole graph, handed to both lumber-movement use cases in
     * ViewModelCImpl.
     */
    Provider<Mutex> provideWarehouseOperationMutexProvider;

    Provider<EnterpriseStatsRepository> enterpriseStatsRepositoryProvider;

    Provider<DefaultTimberRepository> defaultTimberRepositoryProvider;

    /**
     * Map from a Pair of Integer and Double to Double, loaded once from the application context.
     * The module that builds it defines what its keys and values mean.
     */
    Provider<Map<Pair<Integer, Double>, Double>> provideGostTableProvider;

    /**
     * Both initialize methods only create provider wrappers, so constructing the root builds no
     * database, network client or repository. The first get() on a provider does the real
     * construction.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Each DAO accessor is unscoped. It calls the module factory again with the cached database,
     * so the database is always the same object, while what repeated calls return depends on that
     * factory.
     */
    UserDao userDao() {
      return DatabaseModule_ProvideUsersDaoFactory.provideUsersDao(provideLumberDataBaseProvider.get());
    }

    AgentDao agentDao() {
      return DatabaseModule_ProvideAgentDaoFactory.provideAgentDao(provideLumberDataBaseProvider.get());
    }

    CarrierDao carrierDao() {
      return DatabaseModule_ProvideCarrierDaoFactory.provideCarrierDao(provideLumberDataBaseProvider.get());
    }

    VarietiesDao varietiesDao() {
      return DatabaseModule_ProvideVarietyDaoFactory.provideVarietyDao(provideLumberDataBaseProvider.get());
    }

    BreedsDao breedsDao() {
      return DatabaseModule_ProvideBreedDaoFactory.provideBreedDao(provideLumberDataBaseProvider.get());
    }

    ProviderDao providerDao() {
      return DatabaseModule_ProvideProviderDaoFactory.provideProviderDao(provideLumberDataBaseProvider.get());
    }

    MasterDao masterDao() {
      return DatabaseModule_ProvideMasterDaoFactory.provideMasterDao(provideLumberDataBaseProvider.get());
    }

    FactoryDao factoryDao() {
      return DatabaseModule_ProvideFactoryDaoFactory.provideFactoryDao(provideLumberDataBaseProvider.get());
    }

    ReceiptDao receiptDao() {
      return DatabaseModule_ProvideReceiptDaoFactory.provideReceiptDao(provideLumberDataBaseProvider.get());
    }

    TimberDao timberDao() {
      return DatabaseModule_ProvideTimberDaoFactory.provideTimberDao(provideLumberDataBaseProvider.get());
    }

    RequestLumberDao requestLumberDao() {
      return DatabaseModule_ProvideRequestLumberDaoFactory.provideRequestLumberDao(provideLumberDataBaseProvider.get());
    }

    RequestDao requestDao() {
      return DatabaseModule_ProvideRequestDaoFactory.provideRequestDao(provideLumberDataBaseProvider.get());
    }

    SaleDao saleDao() {
      return DatabaseModule_ProvideSaleDaoFactory.provideSaleDao(provideLumberDataBaseProvider.get());
    }

    SaleLumberDao saleLumberDao() {
      return DatabaseModule_ProvideSaleLumberDaoFactory.provideSaleLumberDao(provideLumberDataBaseProvider.get());
    }

    WarehouseDao warehouseDao() {
      return DatabaseModule_ProvideWarehouseDaoFactory.provideWarehouseDao(provideLumberDataBaseProvider.get());
    }

    WarehouseTimberDao warehouseTimberDao() {
      return DatabaseModule_ProvideWarehouseTimberDaoFactory.provideWarehouseTimberDao(provideLumberDataBaseProvider.get());
    }

    /**
     * Board edit DAO, used both by editWarehouseBoardRepository() and by AddBoardOperationUseCase
     * in the ViewModel component.
     */
    EditWarehouseBoard editWarehouseBoard() {
      return DatabaseModule_ProvideEditBoardDaoFactory.provideEditBoardDao(provideLumberDataBaseProvider.get());
    }

    EditWarehouseBoardRepository editWarehouseBoardRepository() {
      // Not scoped, so each caller gets its own repository, including SyncManager in case 1 and
      // several ViewModels. Each repository wraps the shared network source, a warehouse DAO, the
      // singleton warehouse repository, a default dispatcher and the shared scope.
      return new EditWarehouseBoardRepository(forAcNetworkDataSourceProvider.get(), editWarehouseBoard(), warehouseDao(), defaultWarehouseRepositoryProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), providesCoroutineScopeProvider.get());
    }

    EditWarehouseLog editWarehouseLog() {
      return DatabaseModule_ProvideEditLogDaoFactory.provideEditLogDao(provideLumberDataBaseProvider.get());
    }

    EditWarehouseLogRepository editWarehouseLogRepository() {
      // Follows the same pattern as the board repository: built per call, sharing the network
      // source and scope and taking a default dispatcher straight from the module.
      return new EditWarehouseLogRepository(forAcNetworkDataSourceProvider.get(), editWarehouseLog(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), providesCoroutineScopeProvider.get());
    }

    EnterpriseStatsDao enterpriseStatsDao() {
      // Used only by EnterpriseStatsRepository in case 22.
      return DatabaseModule_ProvideEnterpriseStatsDaoFactory.provideEnterpriseStatsDao(provideLumberDataBaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // These assignments only store wrappers, so their order matters for just one field:
      // forAcNetworkDataSourceProvider has to be non-null before any provider could read it, and
      // its real target is installed further down.
      this.providesNetworkJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 4));
      this.provideAuthPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AuthPreferences>(singletonCImpl, 7));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 6));
      // The forwarding provider is created first so the field is never null. Calling get() on it
      // before setDelegate throws IllegalStateException, but no provider runs during construction,
      // so that case cannot arise here.
      this.forAcNetworkDataSourceProvider = new DelegateFactory<>();
      this.provideLumberDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<ForAcDatabase>(singletonCImpl, 10));
      this.lookupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LookupRepository>(singletonCImpl, 11));
      this.clearDatabaseUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ClearDatabaseUseCase>(singletonCImpl, 12));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 13));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 9));
      this.provideTokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<TokenAuthenticator>(singletonCImpl, 8));
      this.provideForbiddenLogoutInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 14));
      // The OkHttp call factory needs the auth interceptor, the token authenticator and the
      // forbidden-logout interceptor. The network data source receives it only through a Lazy, and
      // that is what breaks the dependency loop through AuthRepository.
      this.okHttpCallFactoryProvider = DoubleCheck.provider(new SwitchingProvider<Call.Factory>(singletonCImpl, 5));
      // Installs the cached data source provider into the forwarding field. The loop runs: data
      // source (3) needs Call.Factory (5), which needs TokenAuthenticator (8) and the logout
      // interceptor (14), both of which need AuthRepository (9), which needs the data source. Case
      // 3 takes the call factory through DoubleCheck.lazy, so building the data source stops
      // before AuthRepository, and when the factory is finally built, AuthRepository gets the data
      // source already cached.
      DelegateFactory.setDelegate(forAcNetworkDataSourceProvider, DoubleCheck.provider(new SwitchingProvider<ForAcNetworkDataSource>(singletonCImpl, 3)));
      this.defaultReceiptsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultReceiptsRepository>(singletonCImpl, 2));
      this.defaultRequestsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultRequestsRepository>(singletonCImpl, 15));
      this.defaultSalesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSalesRepository>(singletonCImpl, 16));
      this.defaultWarehouseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultWarehouseRepository>(singletonCImpl, 17));
      this.defaultWarehouseTimberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultWarehouseTimberRepository>(singletonCImpl, 18));
      this.provideSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<SyncManager>(singletonCImpl, 1));
      this.defaultRequestLumberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultRequestLumberRepository>(singletonCImpl, 19));
      this.defaultSaleLumberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSaleLumberRepository>(singletonCImpl, 20));
      // WorkerFactory singleton. Once built it holds SyncManager and several repositories, so
      // injecting ManagerApp is enough to construct a large part of the graph.
      this.provideSyncWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<WorkerFactory>(singletonCImpl, 0));
      this.provideWarehouseOperationMutexProvider = DoubleCheck.provider(new SwitchingProvider<Mutex>(singletonCImpl, 21));
      this.enterpriseStatsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnterpriseStatsRepository>(singletonCImpl, 22));
      this.defaultTimberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultTimberRepository>(singletonCImpl, 23));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // The only binding in initialize2. It is just wrapped here like the others, and the table is
      // read from the context on its first get().
      this.provideGostTableProvider = DoubleCheck.provider(new SwitchingProvider<Map<Pair<Integer, Double>, Double>>(singletonCImpl, 24));
    }

    @Override
    public void injectManagerApp(ManagerApp managerApp) {
      // Delegates to injectManagerApp2, which sets the one injected member.
      injectManagerApp2(managerApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always empty, because nothing is added to this set.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call; each retained component it builds holds this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on each call; services receive only this root as their ancestor.
      return new ServiceCBuilder(singletonCImpl);
    }

    private ManagerApp injectManagerApp2(ManagerApp instance) {
      // The get() forces the WorkerFactory and, through case 0, SyncManager, the requests,
      // warehouse, sales and sale-lumber repositories, the database and the auth preferences.
      // Later readers of the provider receive the same factory.
      ManagerApp_MembersInjector.injectCustomWorkerFactory(instance, provideSyncWorkerFactoryProvider.get());
      return instance;
    }

    /**
     * Root-level switch covering 25 ids, 0 to 24, one per binding. initialize wraps each provider
     * in DoubleCheck, so each case's result is kept after its first call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.work.WorkerFactory 
          // Eight arguments, all from scoped providers: SyncManager, five repositories, the
          // database and auth preferences, passed to the worker module's factory method.
          return (T) WorkerModule_ProvideSyncWorkerFactoryFactory.provideSyncWorkerFactory(singletonCImpl.provideSyncManagerProvider.get(), singletonCImpl.defaultRequestsRepositoryProvider.get(), singletonCImpl.defaultRequestLumberRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.defaultSalesRepositoryProvider.get(), singletonCImpl.defaultSaleLumberRepositoryProvider.get(), singletonCImpl.provideLumberDataBaseProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get());

          case 1: // com.torbero.manager.app.sync.SyncManager 
          // SyncManager gathers seven singleton repositories, two edit repositories built fresh
          // for it and the application context, so building it forces construction of every
          // repository it lists.
          return (T) NetworkModule_ProvideSyncManagerFactory.provideSyncManager(singletonCImpl.defaultReceiptsRepositoryProvider.get(), singletonCImpl.defaultRequestsRepositoryProvider.get(), singletonCImpl.defaultSalesRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.defaultWarehouseRepositoryProvider.get(), singletonCImpl.defaultWarehouseTimberRepositoryProvider.get(), singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.editWarehouseBoardRepository(), singletonCImpl.editWarehouseLogRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.torbero.manager.app.data.repository.DefaultReceiptsRepository 
          // Receipts repository: the network source, six DAOs from the shared database, the
          // database itself, auth preferences, a default dispatcher and the shared scope.
          return (T) new DefaultReceiptsRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.receiptDao(), singletonCImpl.provideLumberDataBaseProvider.get(), singletonCImpl.timberDao(), singletonCImpl.providerDao(), singletonCImpl.carrierDao(), singletonCImpl.varietiesDao(), singletonCImpl.masterDao(), singletonCImpl.provideAuthPreferencesProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 3: // com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource 
          // Takes the Json instance and a Lazy over the call factory. The Lazy holds off building
          // OkHttp and its authentication chain until its get() is called, which keeps this case
          // from recursing into AuthRepository.
          return (T) new ForAcNetworkDataSource(singletonCImpl.providesNetworkJsonProvider.get(), DoubleCheck.lazy(singletonCImpl.okHttpCallFactoryProvider));

          case 4: // kotlinx.serialization.json.Json 
          // Needs no dependencies; cached so all network parsing uses one Json instance.
          return (T) NetworkModule_ProvidesNetworkJsonFactory.providesNetworkJson();

          case 5: // okhttp3.Call.Factory 
          // The three arguments follow the module method's order: auth interceptor, token
          // authenticator, forbidden-logout interceptor. Getting the last two builds
          // AuthRepository if it does not exist yet.
          return (T) NetworkModule_OkHttpCallFactoryFactory.okHttpCallFactory(singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideTokenAuthenticatorProvider.get(), singletonCImpl.provideForbiddenLogoutInterceptorProvider.get());

          case 6: // com.torbero.manager.app.data.userdata.AuthInterceptor 
          // The interceptor reads the shared preferences instance, so credentials stored there are
          // what it sees.
          return (T) NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.provideAuthPreferencesProvider.get());

          case 7: // com.torbero.manager.app.data.userdata.AuthPreferences 
          // Auth preferences need only the application context, so they can be created before
          // anything network-related. The interceptor, the authenticator, AuthRepository and most
          // repositories share this instance.
          return (T) NetworkModule_ProvideAuthPreferencesFactory.provideAuthPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.torbero.manager.app.data.userdata.TokenAuthenticator 
          // Needs both the preferences and AuthRepository. In the loop traced at setDelegate, this
          // is where AuthRepository is requested while the call factory is being built.
          return (T) NetworkModule_ProvideTokenAuthenticatorFactory.provideTokenAuthenticator(singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 9: // com.torbero.manager.app.data.repository.AuthRepository 
          // Its first argument is the data source read through the forwarding field. By the time
          // OkHttp is built the data source is already cached, so this returns the existing
          // instance and does not build a second one.
          return (T) new AuthRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.userDao(), singletonCImpl.lookupRepositoryProvider.get(), singletonCImpl.clearDatabaseUseCaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 10: // com.torbero.manager.app.data.source.local.ForAcDatabase 
          // Database built from the application context alone; DoubleCheck keeps this single
          // instance for every DAO accessor.
          return (T) DatabaseModule_ProvideLumberDataBaseFactory.provideLumberDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.torbero.manager.app.data.repository.LookupRepository 
          // Takes the network source, seven DAOs, preferences and a default dispatcher; unlike
          // most repositories here it receives no coroutine scope.
          return (T) new LookupRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.agentDao(), singletonCImpl.carrierDao(), singletonCImpl.varietiesDao(), singletonCImpl.breedsDao(), singletonCImpl.providerDao(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.masterDao(), singletonCImpl.factoryDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 12: // com.draromex.manager.app.domain.ClearDatabaseUseCase 
          // Wraps the database singleton; AuthRepository in case 9 is its only consumer in this
          // graph.
          return (T) new ClearDatabaseUseCase(singletonCImpl.provideLumberDataBaseProvider.get());

          case 13: // kotlinx.coroutines.CoroutineScope 
          // The scope is built on a default dispatcher taken straight from the module, and
          // DoubleCheck keeps one scope for all its holders.
          return (T) CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 14: // okhttp3.Interceptor 
          // Needs AuthRepository, which places it inside the authentication loop that the lazy
          // call factory breaks.
          return (T) NetworkModule_ProvideForbiddenLogoutInterceptorFactory.provideForbiddenLogoutInterceptor(singletonCImpl.authRepositoryProvider.get());

          case 15: // com.torbero.manager.app.data.repository.DefaultRequestsRepository 
          // Uses the IO dispatcher instead of the default one, and takes the database, six DAOs,
          // the network source, preferences and the shared scope.
          return (T) new DefaultRequestsRepository(singletonCImpl.provideLumberDataBaseProvider.get(), singletonCImpl.requestLumberDao(), singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.requestDao(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.agentDao(), singletonCImpl.breedsDao(), singletonCImpl.masterDao(), singletonCImpl.varietiesDao(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 16: // com.torbero.manager.app.data.repository.DefaultSalesRepository 
          // Sales repository: sale and sale-lumber DAOs plus four other DAOs, the database,
          // preferences, a default dispatcher and the shared scope.
          return (T) new DefaultSalesRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.saleDao(), singletonCImpl.saleLumberDao(), singletonCImpl.provideLumberDataBaseProvider.get(), singletonCImpl.provideAuthPreferencesProvider.get(), singletonCImpl.agentDao(), singletonCImpl.breedsDao(), singletonCImpl.masterDao(), singletonCImpl.varietiesDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 17: // com.torbero.manager.app.data.repository.DefaultWarehouseRepository 
          // The only binding given both dispatchers, default first and IO second.
          return (T) new DefaultWarehouseRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.warehouseDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 18: // com.draromex.manager.app.data.repository.DefaultWarehouseTimberRepository 
          return (T) new DefaultWarehouseTimberRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.warehouseTimberDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 19: // com.torbero.manager.app.data.repository.DefaultRequestLumberRepository 
          // Request-lumber and sale-lumber repositories in cases 19 and 20 share the same shape:
          // network source, one DAO, default dispatcher and scope.
          return (T) new DefaultRequestLumberRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.requestLumberDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 20: // com.torbero.manager.app.data.repository.DefaultSaleLumberRepository 
          return (T) new DefaultSaleLumberRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.saleLumberDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 21: // kotlinx.coroutines.sync.Mutex 
          // Needs no dependencies; DoubleCheck makes it the single Mutex shared by both
          // lumber-movement use cases.
          return (T) ConcurrencyModule_ProvideWarehouseOperationMutexFactory.provideWarehouseOperationMutex();

          case 22: // com.draromex.manager.app.data.repository.EnterpriseStatsRepository 
          // Receives the application context rather than a dispatcher or scope, alongside the
          // network source and its DAO.
          return (T) new EnterpriseStatsRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.enterpriseStatsDao(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.torbero.manager.app.data.repository.DefaultTimberRepository 
          // Timber repository with the same four-argument shape as the lumber repositories:
          // network source, timber DAO, default dispatcher and shared scope.
          return (T) new DefaultTimberRepository(singletonCImpl.forAcNetworkDataSourceProvider.get(), singletonCImpl.timberDao(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 24: // java.util.Map<kotlin.Pair<kotlin.Int, kotlin.Double>, kotlin.Double> 
          // Reads the table from the context once; every later caller receives the same Map
          // instance.
          return (T) GostModule_ProvideGostTableFactory.provideGostTable(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id above 24 ends here with an AssertionError that carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
