/*
 * Builds the single Room database for the app and exposes each of its DAOs for injection. Every
 * DAO provider is unscoped but reads from the same singleton ForAcDatabase, so injecting any DAO
 * first forces the database to be built. The file name databaseV8.db is fixed here, and changing
 * it would open a separate, empty file instead of the existing data.
 */
package com.draromex.manager.app.di

import android.content.Context
import androidx.room.Room
import com.torbero.manager.app.data.source.local.AgentDao
import com.torbero.manager.app.data.source.local.BreedsDao
import com.torbero.manager.app.data.source.local.CarrierDao
import com.torbero.manager.app.data.source.local.ForAcDatabase
import com.torbero.manager.app.data.source.local.LumberDao
import com.torbero.manager.app.data.source.local.ReceiptDao
import com.torbero.manager.app.data.source.local.RequestDao
import com.torbero.manager.app.data.source.local.RequestLumberDao
import com.torbero.manager.app.data.source.local.SaleDao
import com.torbero.manager.app.data.source.local.SaleLumberDao
import com.torbero.manager.app.data.source.local.TimberDao
import com.torbero.manager.app.data.source.local.UserDao
import com.torbero.manager.app.data.source.local.VarietiesDao
import com.torbero.manager.app.data.source.local.WarehouseDao
import com.draromex.manager.app.data.source.local.EditWarehouseBoard
import com.draromex.manager.app.data.source.local.EditWarehouseLog
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao
import com.draromex.manager.app.data.source.local.FactoryDao
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.data.source.local.ProviderDao
import com.draromex.manager.app.data.source.local.TimberWorkerDao
import com.draromex.manager.app.data.source.local.WarehouseTimberDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * With fallbackToDestructiveMigration, when Room finds no migration path from the stored
     * version to the current one, it drops and recreates the tables. Local rows are then lost
     * instead of the open failing. The application context keeps this singleton from holding on to
     * an Activity.
     */
    @Provides
    @Singleton
    fun provideLumberDataBase(
        @ApplicationContext context: Context
    ): ForAcDatabase = Room
        .databaseBuilder(
            context.applicationContext,
            ForAcDatabase::class.java,
            "databaseV8.db"
        )
        .fallbackToDestructiveMigration()
        .build()

    /**
     * This binding and the next return types without a Dao suffix, EditWarehouseLog and
     * EditWarehouseBoard, which come from editWarehouseLogDao and editWarehouseBoardDao.
     */
    @Provides
    fun provideEditLogDao(database: ForAcDatabase): EditWarehouseLog =
        database.editWarehouseLogDao()

    @Provides
    fun provideEditBoardDao(database: ForAcDatabase): EditWarehouseBoard =
        database.editWarehouseBoardDao()

    @Provides
    fun provideMasterDao(database: ForAcDatabase): MasterDao =
        database.masterDao()

    @Provides
    fun provideFactoryDao(database: ForAcDatabase): FactoryDao =
        database.factoryDao()

    @Provides
    fun provideTimberDao(database: ForAcDatabase): TimberDao =
        database.timberDao()

    @Provides
    fun provideTimberWorkerDao(database: ForAcDatabase): TimberWorkerDao =
        database.timberWorkerDao()

    /**
     * WarehouseTimberDao comes from timberWarehouseDao, whose words run in the opposite order, so
     * the two must stay paired if either one is renamed.
     */
    @Provides
    fun provideWarehouseTimberDao(database: ForAcDatabase): WarehouseTimberDao =
        database.timberWarehouseDao()

    @Provides
    fun provideEnterpriseStatsDao(database: ForAcDatabase): EnterpriseStatsDao =
        database.enterpriseStatsDao()

    @Provides
    fun provideUsersDao(database: ForAcDatabase): UserDao = database.userDao()

    @Provides
    fun provideAgentDao(database: ForAcDatabase): AgentDao = database.agentDao()

    @Provides
    fun provideProviderDao(database: ForAcDatabase): ProviderDao = database.providerDao()

    @Provides
    fun provideCarrierDao(database: ForAcDatabase): CarrierDao = database.carrierDao()

    @Provides
    fun provideVarietyDao(database: ForAcDatabase): VarietiesDao = database.varietyDao()

    @Provides
    fun provideBreedDao(database: ForAcDatabase): BreedsDao = database.breedDao()

    @Provides
    fun provideLumberDao(database: ForAcDatabase): LumberDao = database.lumberDao()

    @Provides
    fun provideSaleDao(database: ForAcDatabase): SaleDao = database.saleDao()

    @Provides
    fun provideRequestDao(database: ForAcDatabase): RequestDao = database.requestDao()

    @Provides
    fun provideReceiptDao(database: ForAcDatabase): ReceiptDao = database.receiptDao()

    /**
     * WarehouseDao is supplied by warehouseLumberDao, so every WarehouseDao injection gets
     * whatever that accessor returns.
     */
    @Provides
    fun provideWarehouseDao(database: ForAcDatabase): WarehouseDao = database.warehouseLumberDao()

    @Provides
    fun provideRequestLumberDao(database: ForAcDatabase): RequestLumberDao = database.requestLumberDao()

    @Provides
    fun provideSaleLumberDao(database: ForAcDatabase): SaleLumberDao = database.saleLumberDao()
}
