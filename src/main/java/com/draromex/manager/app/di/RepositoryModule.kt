/*
 * Maps each repository interface to its Default implementation so that Dagger can inject the
 * interface anywhere. Dagger builds each implementation through its own injectable constructor and
 * hands it out under the interface type. @Singleton on each binding caches one instance per
 * component. For example, the RequestLumberRepository given to the worker factory is the same
 * object that every other consumer receives.
 */
package com.draromex.manager.app.di

import com.torbero.manager.app.data.repository.DefaultReceiptsRepository
import com.torbero.manager.app.data.repository.DefaultRequestLumberRepository
import com.torbero.manager.app.data.repository.DefaultRequestsRepository
import com.torbero.manager.app.data.repository.DefaultSaleLumberRepository
import com.torbero.manager.app.data.repository.DefaultSalesRepository
import com.torbero.manager.app.data.repository.DefaultTimberRepository
import com.torbero.manager.app.data.repository.DefaultWarehouseRepository
import com.torbero.manager.app.data.repository.LumberRepository
import com.torbero.manager.app.data.repository.ReceiptsRepository
import com.torbero.manager.app.data.repository.RequestLumberRepository
import com.torbero.manager.app.data.repository.RequestRepository
import com.torbero.manager.app.data.repository.SaleLumberRepository
import com.torbero.manager.app.data.repository.SaleRepository
import com.torbero.manager.app.data.repository.TimberRepository
import com.torbero.manager.app.data.repository.WarehouseRepository
import com.draromex.manager.app.data.repository.DefaultLumberRepository
import com.draromex.manager.app.data.repository.DefaultTimberWorkerRepository
import com.draromex.manager.app.data.repository.DefaultWarehouseTimberRepository
import com.draromex.manager.app.data.repository.TimberWorkerRepository
import com.draromex.manager.app.data.repository.WarehouseTimberRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {
    /**
     * Each abstract method only declares a binding and is never called. The parameter type names
     * the implementation and the return type names the interface it serves.
     */
    @Binds @Singleton
    abstract fun bindTimberRepository(impl: DefaultTimberRepository): TimberRepository

    @Binds @Singleton
    abstract fun bindTimberWorkerRepository(impl: DefaultTimberWorkerRepository): TimberWorkerRepository

    @Binds @Singleton
    abstract fun bindReceiptsRepository(impl: DefaultReceiptsRepository): ReceiptsRepository

    @Binds @Singleton
    abstract fun bindRequestRepository(impl: DefaultRequestsRepository): RequestRepository

    @Binds @Singleton
    abstract fun bindSaleRepository(impl: DefaultSalesRepository): SaleRepository

    /**
     * Binds the warehouse repository that SyncManager and SyncWorkerFactory both receive.
     */
    @Binds @Singleton
    abstract fun bindWarehouseLumberRepository(impl: DefaultWarehouseRepository): WarehouseRepository

    /**
     * The implementation comes from the com.draromex package, while the interface comes from
     * com.torbero.
     */
    @Binds @Singleton
    abstract fun bindWarehouseTimberRepository(impl: DefaultWarehouseTimberRepository): WarehouseTimberRepository
    @Binds @Singleton
    abstract fun bindSaleLumberRepository(impl: DefaultSaleLumberRepository): SaleLumberRepository

    @Binds @Singleton
    abstract fun bindRequestLumberRepository(impl: DefaultRequestLumberRepository): RequestLumberRepository

    /**
     * The implementation lives in the com.draromex package while LumberRepository comes from
     * com.torbero, so this binding links classes across the two packages.
     */
    @Binds @Singleton
    abstract fun bindLumberRepository(impl: DefaultLumberRepository): LumberRepository
}
