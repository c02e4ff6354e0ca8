/*
 * Declares the Room database: the entity classes that become its tables, the schema version, the
 * type converters shared by all queries, and one accessor for each DAO. Room generates the
 * implementation, so each abstract getter returns a DAO bound to this database instance. Entity
 * classes and DAOs come from two packages but form one schema.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torbero.manager.app.data.source.local.entities.*
import com.draromex.manager.app.data.source.local.EditWarehouseBoard
import com.draromex.manager.app.data.source.local.EditWarehouseLog
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao
import com.draromex.manager.app.data.source.local.FactoryDao
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.data.source.local.ProviderDao
import com.draromex.manager.app.data.source.local.TimberWorkerDao
import com.draromex.manager.app.data.source.local.WarehouseTimberDao
import com.draromex.manager.app.data.source.local.entities.EnterpriseStatsCacheEntity
import com.draromex.manager.app.data.source.local.entities.LocalWarehouseTimber

/**
 * Changing any listed entity's columns needs this version raised together with a migration, since
 * Room refuses to open a database whose schema differs under the same version; exportSchema writes
 * each version's schema as JSON when the build sets a schema location.
 */
@Database(
    entities = [
        MasterDbEntity::class,
        BreedsDbEntity::class,
        UsersDbEntity::class,
        AgentDbEntity::class,
        FactoryDbEntity::class,
        CarrierDbEntity::class,
        LocalLumber::class,
        ProviderDbEntity::class,
        VarietiesDbEntity::class,
        LocalWarehouseLumber::class,
        LocalSale::class,
        LocalSaleLumber::class,
        WarehouseOperationLog::class,
        WarehouseOperationBoard::class,
        LocalTimber::class,
        LocalTimberWorker::class,
        LocalWarehouseTimber::class,
        LocalReceipt::class,
        LocalRequest::class,
        LocalRequestLumber::class,
        EnterpriseStatsCacheEntity::class

    ],
    version = 8,
    exportSchema = true
)
/**
 * Registers Converters for the whole database, so every DAO can bind and read LocalDate,
 * LocalDateTime and SyncStatus values.
 */
@TypeConverters(Converters::class)
abstract class ForAcDatabase : RoomDatabase() {
    abstract fun masterDao(): MasterDao
    abstract fun breedDao(): BreedsDao
    abstract fun userDao(): UserDao

    abstract fun lumberDao(): LumberDao
    abstract fun factoryDao(): FactoryDao
    abstract fun providerDao(): ProviderDao
    abstract fun varietyDao(): VarietiesDao

    abstract fun warehouseLumberDao(): WarehouseDao
    abstract fun carrierDao(): CarrierDao
    abstract fun agentDao(): AgentDao

    abstract fun saleDao(): SaleDao

    /**
     * Sales and their line rows use separate DAOs, so a change that must update both atomically
     * has to be wrapped in a Room transaction.
     */
    abstract fun saleLumberDao(): SaleLumberDao

    abstract fun editWarehouseLogDao(): EditWarehouseLog
    abstract fun editWarehouseBoardDao(): EditWarehouseBoard
    /**
     * Timber rows are linked to receipts through receipt_id, and TimberDao offers deletes and
     * lookups keyed by it.
     */
    abstract fun timberDao(): TimberDao
    abstract fun timberWorkerDao(): TimberWorkerDao
    abstract fun timberWarehouseDao(): WarehouseTimberDao

    abstract fun receiptDao(): ReceiptDao
    abstract fun requestDao(): RequestDao
    /**
     * Requests and their line rows likewise sit behind two DAOs, RequestDao and RequestLumberDao.
     */
    abstract fun requestLumberDao(): RequestLumberDao

    abstract fun enterpriseStatsDao(): EnterpriseStatsDao
}
