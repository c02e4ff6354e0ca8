/*
 * Builds, checks and opens the local SQLite schema behind ForAcDatabase, and hands out its data
 * access objects. When a connection opens, the delegate from createOpenDelegate either creates
 * every table and index and stores the identity hash, or compares each live table with its
 * expected shape in onValidateSchema and reports the first difference. onOpen turns on foreign key
 * enforcement and then starts the invalidation tracker, which watches the same tables that are
 * created here. Each DAO is built lazily from this instance the first time it is requested and is
 * reused after that.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.draromex.manager.app.data.source.local.EditWarehouseBoard
import com.draromex.manager.app.data.source.local.EditWarehouseBoard_Impl
import com.draromex.manager.app.data.source.local.EditWarehouseLog
import com.draromex.manager.app.data.source.local.EditWarehouseLog_Impl
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao_Impl
import com.draromex.manager.app.data.source.local.FactoryDao
import com.draromex.manager.app.data.source.local.FactoryDao_Impl
import com.draromex.manager.app.data.source.local.MasterDao
import com.draromex.manager.app.data.source.local.MasterDao_Impl
import com.draromex.manager.app.data.source.local.ProviderDao
import com.draromex.manager.app.data.source.local.ProviderDao_Impl
import com.draromex.manager.app.data.source.local.TimberWorkerDao
import com.draromex.manager.app.data.source.local.TimberWorkerDao_Impl
import com.draromex.manager.app.data.source.local.WarehouseTimberDao
import com.draromex.manager.app.data.source.local.WarehouseTimberDao_Impl

import java.util.LinkedHashMap

import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * The same 21 table names appear in five places in this class: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. Adding, renaming or removing a
 * table means editing all five in step. If they drift, validation fails on open, the tracker
 * misses changes to a table, or clearAllTables leaves rows behind.
 */
public class ForAcDatabase_Impl : ForAcDatabase() {
  /**
   * Each DAO field is a Kotlin lazy in its default synchronized mode. The implementation is
   * therefore constructed at most once per database instance, even when two threads ask for it at
   * the same moment, and it is never constructed if no caller asks. Every implementation receives
   * this database, and all of its queries run through it.
   */
  private val _agentDao: Lazy<AgentDao> = lazy {
    AgentDao_Impl(this)
  }


  /**
   * Same pattern as _agentDao: one cached ProviderDao_Impl per database, built on the first call
   * to providerDao().
   */
  private val _providerDao: Lazy<ProviderDao> = lazy {
    ProviderDao_Impl(this)
  }


  /**
   * Built on the first call to userDao(). After that, every caller shares the same UserDao_Impl
   * instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }


  /**
   * The interface here is EditWarehouseLog, without a Dao suffix, and the public accessor for it
   * is editWarehouseLogDao(). Renaming either one means updating this field, the accessor and the
   * converter map entry together.
   */
  private val _editWarehouseLog: Lazy<EditWarehouseLog> = lazy {
    EditWarehouseLog_Impl(this)
  }


  /**
   * Like the field above, EditWarehouseBoard has no Dao suffix and is returned by
   * editWarehouseBoardDao(). It is created once, on first use.
   */
  private val _editWarehouseBoard: Lazy<EditWarehouseBoard> = lazy {
    EditWarehouseBoard_Impl(this)
  }


  /**
   * A single CarrierDao_Impl is built lazily and returned by carrierDao().
   */
  private val _carrierDao: Lazy<CarrierDao> = lazy {
    CarrierDao_Impl(this)
  }


  /**
   * The field and type use the plural BreedsDao, while the accessor that returns it is the
   * singular breedDao().
   */
  private val _breedsDao: Lazy<BreedsDao> = lazy {
    BreedsDao_Impl(this)
  }


  /**
   * Likewise, VarietiesDao is plural and is exposed through the singular varietyDao(). It is built
   * once on first request.
   */
  private val _varietiesDao: Lazy<VarietiesDao> = lazy {
    VarietiesDao_Impl(this)
  }


  /**
   * One LumberDao_Impl per database, created when lumberDao() is first called.
   */
  private val _lumberDao: Lazy<LumberDao> = lazy {
    LumberDao_Impl(this)
  }


  /**
   * One TimberDao_Impl per database, created when timberDao() is first called.
   */
  private val _timberDao: Lazy<TimberDao> = lazy {
    TimberDao_Impl(this)
  }


  /**
   * One TimberWorkerDao_Impl per database, created when timberWorkerDao() is first called.
   */
  private val _timberWorkerDao: Lazy<TimberWorkerDao> = lazy {
    TimberWorkerDao_Impl(this)
  }


  /**
   * One MasterDao_Impl per database, created when masterDao() is first called.
   */
  private val _masterDao: Lazy<MasterDao> = lazy {
    MasterDao_Impl(this)
  }


  /**
   * One FactoryDao_Impl per database, created when factoryDao() is first called.
   */
  private val _factoryDao: Lazy<FactoryDao> = lazy {
    FactoryDao_Impl(this)
  }


  /**
   * The field name and its type put the words in the order WarehouseTimber, but the public
   * accessor is timberWarehouseDao(). Search for both spellings when tracing its use.
   */
  private val _warehouseTimberDao: Lazy<WarehouseTimberDao> = lazy {
    WarehouseTimberDao_Impl(this)
  }


  /**
   * One EnterpriseStatsDao_Impl per database, created when enterpriseStatsDao() is first called.
   */
  private val _enterpriseStatsDao: Lazy<EnterpriseStatsDao> = lazy {
    EnterpriseStatsDao_Impl(this)
  }


  /**
   * One ReceiptDao_Impl per database, created when receiptDao() is first called.
   */
  private val _receiptDao: Lazy<ReceiptDao> = lazy {
    ReceiptDao_Impl(this)
  }


  /**
   * One RequestDao_Impl per database, created when requestDao() is first called.
   */
  private val _requestDao: Lazy<RequestDao> = lazy {
    RequestDao_Impl(this)
  }


  /**
   * One SaleDao_Impl per database, created when saleDao() is first called.
   */
  private val _saleDao: Lazy<SaleDao> = lazy {
    SaleDao_Impl(this)
  }


  /**
   * Typed as WarehouseDao but returned by warehouseLumberDao(), so the field and its accessor
   * carry different names.
   */
  private val _warehouseDao: Lazy<WarehouseDao> = lazy {
    WarehouseDao_Impl(this)
  }


  /**
   * One RequestLumberDao_Impl per database, created when requestLumberDao() is first called.
   */
  private val _requestLumberDao: Lazy<RequestLumberDao> = lazy {
    RequestLumberDao_Impl(this)
  }


  /**
   * The last of the 21 lazy DAO fields. Each field has a matching accessor at the end of the class
   * and a matching entry in getRequiredTypeConverterClasses.
   */
  private val _saleLumberDao: Lazy<SaleLumberDao> = lazy {
    SaleLumberDao_Impl(this)
  }


  /**
   * Returns the object that the base class consults whenever a connection is opened. It carries
   * the expected schema version and two hash strings. The base class compares these with what the
   * database file holds to choose between creating tables, running migrations and validating the
   * existing schema. The callbacks defined inside this object carry out each of those paths.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first hash must be exactly the string that
    // createAllTables writes into room_master_table, so the two literals have to stay identical.
    // The second hash is also passed to the base class for its identity check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "ede2e53b5c5d7234106e34ce26cbca6a", "714cf43586dc34ab7cd4d10ab53f8a84") {
      // Runs on a fresh file and issues one statement per table and per index. Each statement uses
      // IF NOT EXISTS, so a repeated call leaves objects that already exist untouched. Child
      // tables such as lumbers are created before the varieties, breeds and users tables they
      // reference. SQLite permits this because foreign keys are only resolved when rows are
      // written.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column name, type and NOT NULL flag here must match _columnsLumbers in
        // onValidateSchema. For example, dropping NOT NULL from lumber_date here without changing
        // that map makes validation report a lumbers mismatch. All three references are NO ACTION,
        // so while enforcement is on, a variety, breed or user still used by a lumbers row cannot
        // be deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lumbers` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `lumber_date` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The composite index on (lumber_date, id) lets SQLite find rows by date and, within a
        // single date, walk them in id order without a separate sort. The sync_status index serves
        // lookups that filter only by that column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_lumber_date_id` ON `lumbers` (`lumber_date`, `id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_lumber_sync_status` ON `lumbers` (`sync_status`)")
        // Unlike lumbers, timbers has no user, date or version column. Each row belongs to a
        // receipt and is removed with it: deleting receipt R deletes every timbers row whose
        // receipt_id is R, provided onOpen has enabled foreign keys on that connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timbers` (`id` TEXT NOT NULL, `receipt_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `timber_diameter` INTEGER NOT NULL, `timber_length` REAL NOT NULL, `timber_number` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`receipt_id`) REFERENCES `receipts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Besides speeding up lookups by receipt, this index lets the cascade find a receipt's
        // timbers without scanning the whole table when that receipt is deleted.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_timbers_receipt_id` ON `timbers` (`receipt_id`)")
        // Holds the same measurements as timbers, but each row is owned by a user and dated rather
        // than tied to a receipt, and it carries a version column. Its two indexes follow the same
        // date-then-id and sync_status pattern as lumbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timbers_worker` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `timber_diameter` INTEGER NOT NULL, `timber_length` REAL NOT NULL, `timber_number` INTEGER NOT NULL, `timber_date` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_timber_date_id` ON `timbers_worker` (`timber_date`, `id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_timber_sync_status` ON `timbers_worker` (`sync_status`)")
        // Every receipt must name an existing carrier, provider, user and master; owner_id is the
        // column that points at masters. Because all four references are NO ACTION, none of those
        // parent rows can be deleted while a receipt still uses it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `receipts` (`id` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `car_number` TEXT NOT NULL, `user_id` TEXT NOT NULL, `provider_id` TEXT NOT NULL, `carrier_id` TEXT NOT NULL, `date` TEXT NOT NULL, `content_volume` REAL NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`carrier_id`) REFERENCES `carriers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`provider_id`) REFERENCES `providers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`owner_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The owner_id and date indexes serve filtering and ordering of receipts by owner or by
        // date. Both are non-unique, so many receipts can share one owner or one date.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_receipts_owner_id` ON `receipts` (`owner_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_receipts_date` ON `receipts` (`date`)")
        // price_per_unit is the only nullable column, so a warehouse row may exist without a
        // price. is_dirty is an INTEGER NOT NULL column, which is how SQLite holds flag values
        // since it has no boolean type. No index is declared, and the validator matches this with
        // an empty index set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lumbers_warehouse` (`id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `price_per_unit` REAL, `sync_status` TEXT NOT NULL, `is_dirty` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // As in the warehouse table, price_per_unit may be NULL here. Rows cascade away with their
        // parent request. There is no index on request_id, so a cascading delete has to search
        // this table for matching rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lumbers_requests` (`id` TEXT NOT NULL, `request_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `price_per_unit` REAL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`request_id`) REFERENCES `requests`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unlike the request and warehouse tables, price_per_unit here is NOT NULL, so inserting a
        // sale line without a price fails with a constraint error. Rows are deleted together with
        // their sale.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lumbers_sales` (`id` TEXT NOT NULL, `sale_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `price_per_unit` REAL NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sale_id`) REFERENCES `sales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // exists_ESD is INTEGER NOT NULL. content_price, notes and content_volume are all
        // required, so every sale must carry a price, a volume and a non-null notes value.
        // owner_id references masters, as it does in receipts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sales` (`id` TEXT NOT NULL, `exists_ESD` INTEGER NOT NULL, `owner_id` TEXT NOT NULL, `car_number` TEXT NOT NULL, `user_id` TEXT NOT NULL, `agent_id` TEXT NOT NULL, `date` TEXT NOT NULL, `content_price` REAL NOT NULL, `notes` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `content_volume` REAL NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`agent_id`) REFERENCES `agents`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`owner_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // These mirror the receipts indexes on owner_id and date. They must match _indicesSales by
        // name, column and order, or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sales_owner_id` ON `sales` (`owner_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sales_date` ON `sales` (`date`)")
        // receipt_id and content_price are the nullable columns, so a request can exist without
        // either. A NULL receipt_id satisfies its foreign key automatically in SQLite. The foreign
        // key on receipt_id names masters, and the validator expects that same target, so the two
        // must always change together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `requests` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `receipt_id` TEXT, `exists_ESD` INTEGER NOT NULL, `agent_id` TEXT NOT NULL, `date` TEXT NOT NULL, `content_price` REAL, `content_volume` REAL NOT NULL, `date_of_shipment` TEXT NOT NULL, `notes` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`agent_id`) REFERENCES `agents`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`receipt_id`) REFERENCES `masters`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // requests has three indexes, the most of any table: one on receipt_id, one on date and
        // one on date_of_shipment, each non-unique and ascending.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_requests_receipt_id` ON `requests` (`receipt_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_requests_date` ON `requests` (`date`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_requests_date_of_shipment` ON `requests` (`date_of_shipment`)")
        // users, varieties, breeds, agents, providers, carriers, masters and factories are each a
        // text id plus one name column. None of them declares a foreign key. Every one except
        // factories is referenced by at least one table above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `user_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `varieties` (`id` TEXT NOT NULL, `variety_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `breeds` (`id` TEXT NOT NULL, `breed_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agents` (`id` TEXT NOT NULL, `agent_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `providers` (`id` TEXT NOT NULL, `provider_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `carriers` (`id` TEXT NOT NULL, `carrier_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This is the only table with an integer AUTOINCREMENT key, so SQLite assigns the ids and
        // never reuses the id of a deleted row. Its column names are camelCase, unlike the
        // snake_case used elsewhere, and the validator uses the same spelling. It has no foreign
        // keys, so it can be filled or emptied without regard to other tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enterprise_stats_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `periodDisplay` TEXT NOT NULL, `sawmill` TEXT NOT NULL, `master` TEXT NOT NULL, `woodReceipt` REAL NOT NULL, `woodSawing` REAL NOT NULL, `boardVolume` REAL NOT NULL, `boardCount` INTEGER NOT NULL, `outputCoefficient` REAL NOT NULL, `totalWood` REAL NOT NULL, `totalCars` INTEGER NOT NULL, `hasDetails` INTEGER NOT NULL, `totalRevenue` REAL NOT NULL, `soldBoardVolume` REAL NOT NULL, `soldBoardCount` INTEGER NOT NULL, `salesCount` INTEGER NOT NULL, `salesCountWithIndividuals` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL)")
        // Stores length, diameter, variety and quantity under a text id. last_updated is TEXT
        // here, while the stats cache keeps lastUpdated as INTEGER, so the two are not
        // interchangeable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timbers_warehouse` (`id` TEXT NOT NULL, `length` REAL NOT NULL, `diameter` INTEGER NOT NULL, `variety_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `last_updated` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `masters` (`id` TEXT NOT NULL, `master_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `factories` (`id` TEXT NOT NULL, `factory_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Repeats the variety, breed and dimension columns of lumbers_warehouse without price or
        // is_dirty, and adds operation_type. That column is plain TEXT with no CHECK constraint,
        // so any string a DAO writes is accepted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `warehouse_operations_board` (`id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `operation_type` TEXT NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Repeats the length, diameter, variety and quantity columns of timbers_warehouse, without
        // last_updated or version, and adds operation_type. Its only foreign key is to varieties.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `warehouse_operations_log` (`id` TEXT NOT NULL, `length` REAL NOT NULL, `diameter` INTEGER NOT NULL, `variety_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `operation_type` TEXT NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Written after every other statement. If any earlier statement throws, the identity row
        // is never stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // hash instead of adding a second one. The quoted hash must equal the first hash passed to
        // RoomOpenDelegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede2e53b5c5d7234106e34ce26cbca6a')")
      }

      // Drops the same 21 tables that createAllTables creates, in the same order. IF EXISTS lets
      // it run on a file where some of them are missing. Indexes go with their tables.
      // room_master_table is not dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `lumbers`")
        connection.execSQL("DROP TABLE IF EXISTS `timbers`")
        connection.execSQL("DROP TABLE IF EXISTS `timbers_worker`")
        connection.execSQL("DROP TABLE IF EXISTS `receipts`")
        connection.execSQL("DROP TABLE IF EXISTS `lumbers_warehouse`")
        connection.execSQL("DROP TABLE IF EXISTS `lumbers_requests`")
        connection.execSQL("DROP TABLE IF EXISTS `lumbers_sales`")
        connection.execSQL("DROP TABLE IF EXISTS `sales`")
        connection.execSQL("DROP TABLE IF EXISTS `requests`")
        connection.execSQL("DROP TABLE IF EXISTS `users`")
        connection.execSQL("DROP TABLE IF EXISTS `varieties`")
        connection.execSQL("DROP TABLE IF EXISTS `breeds`")
        connection.execSQL("DROP TABLE IF EXISTS `agents`")
        connection.execSQL("DROP TABLE IF EXISTS `providers`")
        connection.execSQL("DROP TABLE IF EXISTS `carriers`")
        connection.execSQL("DROP TABLE IF EXISTS `enterprise_stats_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `timbers_warehouse`")
        connection.execSQL("DROP TABLE IF EXISTS `masters`")
        connection.execSQL("DROP TABLE IF EXISTS `factories`")
        connection.execSQL("DROP TABLE IF EXISTS `warehouse_operations_board`")
        connection.execSQL("DROP TABLE IF EXISTS `warehouse_operations_log`")
      }

      // Left empty, so right after createAllTables a new file holds no rows apart from the
      // identity hash.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after creation or migration has finished, and the order of its two
      // steps is deliberate.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts change tracking on this connection once foreign keys are on. The tracker covers
        // the tables passed in createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the triggers the library keeps for full-text search tables before a migration
        // changes the schema. None of the tables created here is a full-text table, and the shadow
        // table map is empty.
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after a migration. Validation of the result is left to onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the 21 tables one after another. For each, it builds the expected TableInfo from
      // literal columns, foreign keys and indexes, reads the live definition from the connection,
      // and on the first difference returns a failing result that names the table, its entity
      // class and both descriptions. Tables after a failure are not inspected, so resolving one
      // mismatch can reveal the next.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // LinkedHashMap keeps insertion order, so the expected columns print in declaration order
        // in a failure message. Equality between maps still depends only on their contents.
        val _columnsLumbers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are the name, the declared type, the not-null flag, the position in
        // the primary key and the default value. The position is 1 for the single key column id
        // and 0 for every other column, and no column has a default.
        _columnsLumbers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLumbers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsLumbers.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0, null, 1))
        _columnsLumbers.put("breed_id", TableInfo.Column("breed_id", "TEXT", true, 0, null, 1))
        _columnsLumbers.put("lumber_height", TableInfo.Column("lumber_height", "REAL", true, 0, null, 1))
        _columnsLumbers.put("lumber_width", TableInfo.Column("lumber_width", "REAL", true, 0, null, 1))
        _columnsLumbers.put("lumber_length", TableInfo.Column("lumber_length", "REAL", true, 0, null, 1))
        _columnsLumbers.put("lumber_number", TableInfo.Column("lumber_number", "INTEGER", true, 0, null, 1))
        _columnsLumbers.put("lumber_date", TableInfo.Column("lumber_date", "TEXT", true, 0, null, 1))
        _columnsLumbers.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, 1))
        _columnsLumbers.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        // Each ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action,
        // the local columns and the referenced columns. Here all three keys are NO ACTION for both
        // actions, matching the lumbers CREATE statement.
        val _foreignKeysLumbers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLumbers.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        _foreignKeysLumbers.add(TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION",
            listOf("breed_id"), listOf("id")))
        _foreignKeysLumbers.add(TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",
            listOf("user_id"), listOf("id")))
        // Each Index takes a name, a unique flag, its columns and their sort orders. Both indexes
        // are non-unique and ascending, exactly as in the CREATE INDEX statements.
        val _indicesLumbers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLumbers.add(TableInfo.Index("idx_lumber_date_id", false, listOf("lumber_date",
            "id"), listOf("ASC", "ASC")))
        _indicesLumbers.add(TableInfo.Index("idx_lumber_sync_status", false,
            listOf("sync_status"), listOf("ASC")))
        val _infoLumbers: TableInfo = TableInfo("lumbers", _columnsLumbers, _foreignKeysLumbers,
            _indicesLumbers)
        // read queries the open connection for the table's actual columns, foreign keys and
        // indexes, producing the value that the expected TableInfo is compared against.
        val _existingLumbers: TableInfo = read(connection, "lumbers")
        // Example: an older file whose lumbers table lacks version has 10 live columns against the
        // 11 expected, so equals is false and the method returns at once with the lumbers message.
        if (!_infoLumbers.equals(_existingLumbers)) {
          // trimMargin strips the leading whitespace and the | from each line and drops the blank
          // first and last lines. The message then reads as the table and entity name,
          // "Expected:", the expected info, a blank line, "Found:" and the live info.
          return ValidationResult(false, """
              |lumbers(com.torbero.manager.app.data.source.local.entities.LocalLumber).
              | Expected:
              |""".trimMargin() + _infoLumbers + """
              |
              | Found:
              |""".trimMargin() + _existingLumbers)
        }
        // timbers has seven columns. Unlike lumbers, it has no user_id, date or version column.
        val _columnsTimbers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTimbers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTimbers.put("receipt_id", TableInfo.Column("receipt_id", "TEXT", true, 0, null, 1))
        _columnsTimbers.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0, null, 1))
        _columnsTimbers.put("timber_diameter", TableInfo.Column("timber_diameter", "INTEGER", true,
            0, null, 1))
        _columnsTimbers.put("timber_length", TableInfo.Column("timber_length", "REAL", true, 0,
            null, 1))
        _columnsTimbers.put("timber_number", TableInfo.Column("timber_number", "INTEGER", true, 0,
            null, 1))
        _columnsTimbers.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, 1))
        val _foreignKeysTimbers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTimbers.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        // The second argument is CASCADE, matching ON DELETE CASCADE in createAllTables. Swapping
        // it with the third argument would describe ON UPDATE CASCADE and fail the comparison.
        _foreignKeysTimbers.add(TableInfo.ForeignKey("receipts", "CASCADE", "NO ACTION",
            listOf("receipt_id"), listOf("id")))
        val _indicesTimbers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTimbers.add(TableInfo.Index("idx_timbers_receipt_id", false,
            listOf("receipt_id"), listOf("ASC")))
        val _infoTimbers: TableInfo = TableInfo("timbers", _columnsTimbers, _foreignKeysTimbers,
            _indicesTimbers)
        val _existingTimbers: TableInfo = read(connection, "timbers")
        if (!_infoTimbers.equals(_existingTimbers)) {
          return ValidationResult(false, """
              |timbers(com.torbero.manager.app.data.source.local.entities.LocalTimber).
              | Expected:
              |""".trimMargin() + _infoTimbers + """
              |
              | Found:
              |""".trimMargin() + _existingTimbers)
        }
        // Nine columns, two foreign keys and two indexes, matching the timbers_worker statement
        // column for column.
        val _columnsTimbersWorker: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTimbersWorker.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTimbersWorker.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsTimbersWorker.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWorker.put("timber_diameter", TableInfo.Column("timber_diameter", "INTEGER",
            true, 0, null, 1))
        _columnsTimbersWorker.put("timber_length", TableInfo.Column("timber_length", "REAL", true,
            0, null, 1))
        _columnsTimbersWorker.put("timber_number", TableInfo.Column("timber_number", "INTEGER",
            true, 0, null, 1))
        _columnsTimbersWorker.put("timber_date", TableInfo.Column("timber_date", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWorker.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWorker.put("version", TableInfo.Column("version", "INTEGER", true, 0, null,
            1))
        val _foreignKeysTimbersWorker: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTimbersWorker.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        _foreignKeysTimbersWorker.add(TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",
            listOf("user_id"), listOf("id")))
        val _indicesTimbersWorker: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTimbersWorker.add(TableInfo.Index("idx_timber_date_id", false,
            listOf("timber_date", "id"), listOf("ASC", "ASC")))
        _indicesTimbersWorker.add(TableInfo.Index("idx_timber_sync_status", false,
            listOf("sync_status"), listOf("ASC")))
        val _infoTimbersWorker: TableInfo = TableInfo("timbers_worker", _columnsTimbersWorker,
            _foreignKeysTimbersWorker, _indicesTimbersWorker)
        val _existingTimbersWorker: TableInfo = read(connection, "timbers_worker")
        if (!_infoTimbersWorker.equals(_existingTimbersWorker)) {
          return ValidationResult(false, """
              |timbers_worker(com.torbero.manager.app.data.source.local.entities.LocalTimberWorker).
              | Expected:
              |""".trimMargin() + _infoTimbersWorker + """
              |
              | Found:
              |""".trimMargin() + _existingTimbersWorker)
        }
        val _columnsReceipts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsReceipts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsReceipts.put("owner_id", TableInfo.Column("owner_id", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("car_number", TableInfo.Column("car_number", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("provider_id", TableInfo.Column("provider_id", "TEXT", true, 0, null,
            1))
        _columnsReceipts.put("carrier_id", TableInfo.Column("carrier_id", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("content_volume", TableInfo.Column("content_volume", "REAL", true, 0,
            null, 1))
        _columnsReceipts.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, 1))
        _columnsReceipts.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        // Foreign keys and indexes are held in sets, so their order does not matter for equality;
        // only their contents do.
        val _foreignKeysReceipts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysReceipts.add(TableInfo.ForeignKey("carriers", "NO ACTION", "NO ACTION",
            listOf("carrier_id"), listOf("id")))
        _foreignKeysReceipts.add(TableInfo.ForeignKey("providers", "NO ACTION", "NO ACTION",
            listOf("provider_id"), listOf("id")))
        _foreignKeysReceipts.add(TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",
            listOf("user_id"), listOf("id")))
        // owner_id's reference to masters is checked like the other three. A live table that
        // pointed owner_id at any other table would fail here.
        _foreignKeysReceipts.add(TableInfo.ForeignKey("masters", "NO ACTION", "NO ACTION",
            listOf("owner_id"), listOf("id")))
        val _indicesReceipts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesReceipts.add(TableInfo.Index("index_receipts_owner_id", false, listOf("owner_id"),
            listOf("ASC")))
        _indicesReceipts.add(TableInfo.Index("index_receipts_date", false, listOf("date"),
            listOf("ASC")))
        val _infoReceipts: TableInfo = TableInfo("receipts", _columnsReceipts, _foreignKeysReceipts,
            _indicesReceipts)
        val _existingReceipts: TableInfo = read(connection, "receipts")
        if (!_infoReceipts.equals(_existingReceipts)) {
          return ValidationResult(false, """
              |receipts(com.torbero.manager.app.data.source.local.entities.LocalReceipt).
              | Expected:
              |""".trimMargin() + _infoReceipts + """
              |
              | Found:
              |""".trimMargin() + _existingReceipts)
        }
        // The index set for lumbers_warehouse stays empty, since no CREATE INDEX exists for it.
        // Adding an index to one side without the other causes a mismatch.
        val _columnsLumbersWarehouse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLumbersWarehouse.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLumbersWarehouse.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0,
            null, 1))
        _columnsLumbersWarehouse.put("breed_id", TableInfo.Column("breed_id", "TEXT", true, 0, null,
            1))
        _columnsLumbersWarehouse.put("lumber_height", TableInfo.Column("lumber_height", "REAL", true,
            0, null, 1))
        _columnsLumbersWarehouse.put("lumber_width", TableInfo.Column("lumber_width", "REAL", true,
            0, null, 1))
        _columnsLumbersWarehouse.put("lumber_length", TableInfo.Column("lumber_length", "REAL", true,
            0, null, 1))
        _columnsLumbersWarehouse.put("lumber_number", TableInfo.Column("lumber_number", "INTEGER",
            true, 0, null, 1))
        // notNull false matches the nullable price_per_unit column. In lumbers_sales the same
        // column is marked true.
        _columnsLumbersWarehouse.put("price_per_unit", TableInfo.Column("price_per_unit", "REAL",
            false, 0, null, 1))
        _columnsLumbersWarehouse.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        // is_dirty is expected as INTEGER NOT NULL, with no default.
        _columnsLumbersWarehouse.put("is_dirty", TableInfo.Column("is_dirty", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysLumbersWarehouse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLumbersWarehouse.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        _foreignKeysLumbersWarehouse.add(TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION",
            listOf("breed_id"), listOf("id")))
        val _indicesLumbersWarehouse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLumbersWarehouse: TableInfo = TableInfo("lumbers_warehouse",
            _columnsLumbersWarehouse, _foreignKeysLumbersWarehouse, _indicesLumbersWarehouse)
        val _existingLumbersWarehouse: TableInfo = read(connection, "lumbers_warehouse")
        if (!_infoLumbersWarehouse.equals(_existingLumbersWarehouse)) {
          return ValidationResult(false, """
              |lumbers_warehouse(com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber).
              | Expected:
              |""".trimMargin() + _infoLumbersWarehouse + """
              |
              | Found:
              |""".trimMargin() + _existingLumbersWarehouse)
        }
        // lumbers_requests carries the same dimension columns as lumbers_warehouse. It replaces
        // is_dirty with request_id and has no index.
        val _columnsLumbersRequests: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLumbersRequests.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLumbersRequests.put("request_id", TableInfo.Column("request_id", "TEXT", true, 0,
            null, 1))
        _columnsLumbersRequests.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0,
            null, 1))
        _columnsLumbersRequests.put("breed_id", TableInfo.Column("breed_id", "TEXT", true, 0, null,
            1))
        _columnsLumbersRequests.put("lumber_height", TableInfo.Column("lumber_height", "REAL", true,
            0, null, 1))
        _columnsLumbersRequests.put("lumber_width", TableInfo.Column("lumber_width", "REAL", true, 0,
            null, 1))
        _columnsLumbersRequests.put("lumber_length", TableInfo.Column("lumber_length", "REAL", true,
            0, null, 1))
        _columnsLumbersRequests.put("lumber_number", TableInfo.Column("lumber_number", "INTEGER",
            true, 0, null, 1))
        _columnsLumbersRequests.put("price_per_unit", TableInfo.Column("price_per_unit", "REAL",
            false, 0, null, 1))
        _columnsLumbersRequests.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        val _foreignKeysLumbersRequests: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLumbersRequests.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        _foreignKeysLumbersRequests.add(TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION",
            listOf("breed_id"), listOf("id")))
        // The request_id key cascades on delete, matching lumbers_requests in createAllTables.
        _foreignKeysLumbersRequests.add(TableInfo.ForeignKey("requests", "CASCADE", "NO ACTION",
            listOf("request_id"), listOf("id")))
        val _indicesLumbersRequests: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLumbersRequests: TableInfo = TableInfo("lumbers_requests", _columnsLumbersRequests,
            _foreignKeysLumbersRequests, _indicesLumbersRequests)
        val _existingLumbersRequests: TableInfo = read(connection, "lumbers_requests")
        if (!_infoLumbersRequests.equals(_existingLumbersRequests)) {
          return ValidationResult(false, """
              |lumbers_requests(com.torbero.manager.app.data.source.local.entities.LocalRequestLumber).
              | Expected:
              |""".trimMargin() + _infoLumbersRequests + """
              |
              | Found:
              |""".trimMargin() + _existingLumbersRequests)
        }
        // lumbers_sales mirrors lumbers_requests, with sale_id in place of request_id.
        val _columnsLumbersSales: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLumbersSales.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLumbersSales.put("sale_id", TableInfo.Column("sale_id", "TEXT", true, 0, null, 1))
        _columnsLumbersSales.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0, null,
            1))
        _columnsLumbersSales.put("breed_id", TableInfo.Column("breed_id", "TEXT", true, 0, null, 1))
        _columnsLumbersSales.put("lumber_height", TableInfo.Column("lumber_height", "REAL", true, 0,
            null, 1))
        _columnsLumbersSales.put("lumber_width", TableInfo.Column("lumber_width", "REAL", true, 0,
            null, 1))
        _columnsLumbersSales.put("lumber_length", TableInfo.Column("lumber_length", "REAL", true, 0,
            null, 1))
        _columnsLumbersSales.put("lumber_number", TableInfo.Column("lumber_number", "INTEGER", true,
            0, null, 1))
        // Here price_per_unit is not-null, unlike the warehouse and request tables.
        _columnsLumbersSales.put("price_per_unit", TableInfo.Column("price_per_unit", "REAL", true,
            0, null, 1))
        _columnsLumbersSales.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        val _foreignKeysLumbersSales: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLumbersSales.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        _foreignKeysLumbersSales.add(TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION",
            listOf("breed_id"), listOf("id")))
        // The sale_id key cascades on delete, so removing a sale also removes its lines once
        // enforcement is on.
        _foreignKeysLumbersSales.add(TableInfo.ForeignKey("sales", "CASCADE", "NO ACTION",
            listOf("sale_id"), listOf("id")))
        val _indicesLumbersSales: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLumbersSales: TableInfo = TableInfo("lumbers_sales", _columnsLumbersSales,
            _foreignKeysLumbersSales, _indicesLumbersSales)
        val _existingLumbersSales: TableInfo = read(connection, "lumbers_sales")
        if (!_infoLumbersSales.equals(_existingLumbersSales)) {
          return ValidationResult(false, """
              |lumbers_sales(com.torbero.manager.app.data.source.local.entities.LocalSaleLumber).
              | Expected:
              |""".trimMargin() + _infoLumbersSales + """
              |
              | Found:
              |""".trimMargin() + _existingLumbersSales)
        }
        // sales has twelve columns. content_volume comes after sync_status, in the same position
        // as in the CREATE statement.
        val _columnsSales: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSales.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSales.put("exists_ESD", TableInfo.Column("exists_ESD", "INTEGER", true, 0, null, 1))
        _columnsSales.put("owner_id", TableInfo.Column("owner_id", "TEXT", true, 0, null, 1))
        _columnsSales.put("car_number", TableInfo.Column("car_number", "TEXT", true, 0, null, 1))
        _columnsSales.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsSales.put("agent_id", TableInfo.Column("agent_id", "TEXT", true, 0, null, 1))
        _columnsSales.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsSales.put("content_price", TableInfo.Column("content_price", "REAL", true, 0, null,
            1))
        _columnsSales.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, 1))
        _columnsSales.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, 1))
        _columnsSales.put("content_volume", TableInfo.Column("content_volume", "REAL", true, 0, null,
            1))
        _columnsSales.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        val _foreignKeysSales: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSales.add(TableInfo.ForeignKey("agents", "NO ACTION", "NO ACTION",
            listOf("agent_id"), listOf("id")))
        _foreignKeysSales.add(TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",
            listOf("user_id"), listOf("id")))
        _foreignKeysSales.add(TableInfo.ForeignKey("masters", "NO ACTION", "NO ACTION",
            listOf("owner_id"), listOf("id")))
        // The two sales indexes match index_sales_owner_id and index_sales_date by name, column
        // and sort order.
        val _indicesSales: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSales.add(TableInfo.Index("index_sales_owner_id", false, listOf("owner_id"),
            listOf("ASC")))
        _indicesSales.add(TableInfo.Index("index_sales_date", false, listOf("date"), listOf("ASC")))
        val _infoSales: TableInfo = TableInfo("sales", _columnsSales, _foreignKeysSales, _indicesSales)
        val _existingSales: TableInfo = read(connection, "sales")
        if (!_infoSales.equals(_existingSales)) {
          return ValidationResult(false, """
              |sales(com.torbero.manager.app.data.source.local.entities.LocalSale).
              | Expected:
              |""".trimMargin() + _infoSales + """
              |
              | Found:
              |""".trimMargin() + _existingSales)
        }
        // requests also has twelve columns, two of them nullable.
        val _columnsRequests: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRequests.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsRequests.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        // receipt_id is the one nullable text column among all the foreign keys checked here.
        _columnsRequests.put("receipt_id", TableInfo.Column("receipt_id", "TEXT", false, 0, null, 1))
        _columnsRequests.put("exists_ESD", TableInfo.Column("exists_ESD", "INTEGER", true, 0, null, 1))
        _columnsRequests.put("agent_id", TableInfo.Column("agent_id", "TEXT", true, 0, null, 1))
        _columnsRequests.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        // content_price is nullable in requests but required in sales.
        _columnsRequests.put("content_price", TableInfo.Column("content_price", "REAL", false, 0,
            null, 1))
        _columnsRequests.put("content_volume", TableInfo.Column("content_volume", "REAL", true, 0,
            null, 1))
        _columnsRequests.put("date_of_shipment", TableInfo.Column("date_of_shipment", "TEXT", true, 0,
            null, 1))
        _columnsRequests.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, 1))
        _columnsRequests.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, 1))
        _columnsRequests.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        val _foreignKeysRequests: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRequests.add(TableInfo.ForeignKey("agents", "NO ACTION", "NO ACTION",
            listOf("agent_id"), listOf("id")))
        _foreignKeysRequests.add(TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",
            listOf("user_id"), listOf("id")))
        // The expected target for receipt_id is masters, the same table used in createAllTables.
        _foreignKeysRequests.add(TableInfo.ForeignKey("masters", "NO ACTION", "NO ACTION",
            listOf("receipt_id"), listOf("id")))
        // Three indexes are expected, matching the three CREATE INDEX statements for requests.
        val _indicesRequests: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRequests.add(TableInfo.Index("index_requests_receipt_id", false, listOf("receipt_id"),
            listOf("ASC")))
        _indicesRequests.add(TableInfo.Index("index_requests_date", false, listOf("date"),
            listOf("ASC")))
        _indicesRequests.add(TableInfo.Index("index_requests_date_of_shipment", false,
            listOf("date_of_shipment"), listOf("ASC")))
        val _infoRequests: TableInfo = TableInfo("requests", _columnsRequests, _foreignKeysRequests,
            _indicesRequests)
        val _existingRequests: TableInfo = read(connection, "requests")
        if (!_infoRequests.equals(_existingRequests)) {
          return ValidationResult(false, """
              |requests(com.torbero.manager.app.data.source.local.entities.LocalRequest).
              | Expected:
              |""".trimMargin() + _infoRequests + """
              |
              | Found:
              |""".trimMargin() + _existingRequests)
        }
        // users and the lookup tables after it each expect two text columns, no foreign keys and
        // no indexes.
        val _columnsUsers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUsers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUsers.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null, 1))
        val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers: TableInfo = read(connection, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          return ValidationResult(false, """
              |users(com.torbero.manager.app.data.source.local.entities.UsersDbEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // Same two-column check for varieties, which lumbers, timbers and several other tables
        // reference.
        val _columnsVarieties: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVarieties.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsVarieties.put("variety_name", TableInfo.Column("variety_name", "TEXT", true, 0, null,
            1))
        val _foreignKeysVarieties: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVarieties: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVarieties: TableInfo = TableInfo("varieties", _columnsVarieties, _foreignKeysVarieties,
            _indicesVarieties)
        val _existingVarieties: TableInfo = read(connection, "varieties")
        if (!_infoVarieties.equals(_existingVarieties)) {
          return ValidationResult(false, """
              |varieties(com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity).
              | Expected:
              |""".trimMargin() + _infoVarieties + """
              |
              | Found:
              |""".trimMargin() + _existingVarieties)
        }
        // Same two-column check for breeds.
        val _columnsBreeds: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBreeds.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBreeds.put("breed_name", TableInfo.Column("breed_name", "TEXT", true, 0, null, 1))
        val _foreignKeysBreeds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBreeds: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBreeds: TableInfo = TableInfo("breeds", _columnsBreeds, _foreignKeysBreeds,
            _indicesBreeds)
        val _existingBreeds: TableInfo = read(connection, "breeds")
        if (!_infoBreeds.equals(_existingBreeds)) {
          return ValidationResult(false, """
              |breeds(com.torbero.manager.app.data.source.local.entities.BreedsDbEntity).
              | Expected:
              |""".trimMargin() + _infoBreeds + """
              |
              | Found:
              |""".trimMargin() + _existingBreeds)
        }
        // Same two-column check for agents, which sales and requests reference.
        val _columnsAgents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAgents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAgents.put("agent_name", TableInfo.Column("agent_name", "TEXT", true, 0, null, 1))
        val _foreignKeysAgents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAgents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAgents: TableInfo = TableInfo("agents", _columnsAgents, _foreignKeysAgents,
            _indicesAgents)
        val _existingAgents: TableInfo = read(connection, "agents")
        if (!_infoAgents.equals(_existingAgents)) {
          return ValidationResult(false, """
              |agents(com.torbero.manager.app.data.source.local.entities.AgentDbEntity).
              | Expected:
              |""".trimMargin() + _infoAgents + """
              |
              | Found:
              |""".trimMargin() + _existingAgents)
        }
        // Same two-column check for providers, which receipts references.
        val _columnsProviders: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProviders.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsProviders.put("provider_name", TableInfo.Column("provider_name", "TEXT", true, 0,
            null, 1))
        val _foreignKeysProviders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProviders: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProviders: TableInfo = TableInfo("providers", _columnsProviders,
            _foreignKeysProviders, _indicesProviders)
        val _existingProviders: TableInfo = read(connection, "providers")
        if (!_infoProviders.equals(_existingProviders)) {
          return ValidationResult(false, """
              |providers(com.torbero.manager.app.data.source.local.entities.ProviderDbEntity).
              | Expected:
              |""".trimMargin() + _infoProviders + """
              |
              | Found:
              |""".trimMargin() + _existingProviders)
        }
        // Same two-column check for carriers, which receipts also references.
        val _columnsCarriers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCarriers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCarriers.put("carrier_name", TableInfo.Column("carrier_name", "TEXT", true, 0, null,
            1))
        val _foreignKeysCarriers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCarriers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCarriers: TableInfo = TableInfo("carriers", _columnsCarriers, _foreignKeysCarriers,
            _indicesCarriers)
        val _existingCarriers: TableInfo = read(connection, "carriers")
        if (!_infoCarriers.equals(_existingCarriers)) {
          return ValidationResult(false, """
              |carriers(com.torbero.manager.app.data.source.local.entities.CarrierDbEntity).
              | Expected:
              |""".trimMargin() + _infoCarriers + """
              |
              | Found:
              |""".trimMargin() + _existingCarriers)
        }
        // enterprise_stats_cache has 20 columns with camelCase names, and each is checked by exact
        // spelling.
        val _columnsEnterpriseStatsCache: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id is an INTEGER primary key here. AUTOINCREMENT is not one of the Column arguments, so
        // it is not part of this comparison.
        _columnsEnterpriseStatsCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEnterpriseStatsCache.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0,
            null, 1))
        _columnsEnterpriseStatsCache.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null,
            1))
        _columnsEnterpriseStatsCache.put("periodDisplay", TableInfo.Column("periodDisplay", "TEXT",
            true, 0, null, 1))
        _columnsEnterpriseStatsCache.put("sawmill", TableInfo.Column("sawmill", "TEXT", true, 0, null,
            1))
        _columnsEnterpriseStatsCache.put("master", TableInfo.Column("master", "TEXT", true, 0, null,
            1))
        _columnsEnterpriseStatsCache.put("woodReceipt", TableInfo.Column("woodReceipt", "REAL", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("woodSawing", TableInfo.Column("woodSawing", "REAL", true, 0,
            null, 1))
        _columnsEnterpriseStatsCache.put("boardVolume", TableInfo.Column("boardVolume", "REAL", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("boardCount", TableInfo.Column("boardCount", "INTEGER", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("outputCoefficient", TableInfo.Column("outputCoefficient",
            "REAL", true, 0, null, 1))
        _columnsEnterpriseStatsCache.put("totalWood", TableInfo.Column("totalWood", "REAL", true, 0,
            null, 1))
        _columnsEnterpriseStatsCache.put("totalCars", TableInfo.Column("totalCars", "INTEGER", true, 0,
            null, 1))
        _columnsEnterpriseStatsCache.put("hasDetails", TableInfo.Column("hasDetails", "INTEGER", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("totalRevenue", TableInfo.Column("totalRevenue", "REAL", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("soldBoardVolume", TableInfo.Column("soldBoardVolume", "REAL",
            true, 0, null, 1))
        _columnsEnterpriseStatsCache.put("soldBoardCount", TableInfo.Column("soldBoardCount",
            "INTEGER", true, 0, null, 1))
        _columnsEnterpriseStatsCache.put("salesCount", TableInfo.Column("salesCount", "INTEGER", true,
            0, null, 1))
        _columnsEnterpriseStatsCache.put("salesCountWithIndividuals",
            TableInfo.Column("salesCountWithIndividuals", "INTEGER", true, 0, null, 1))
        // lastUpdated is an INTEGER, while last_updated in timbers_warehouse is TEXT.
        _columnsEnterpriseStatsCache.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysEnterpriseStatsCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEnterpriseStatsCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEnterpriseStatsCache: TableInfo = TableInfo("enterprise_stats_cache",
            _columnsEnterpriseStatsCache, _foreignKeysEnterpriseStatsCache,
            _indicesEnterpriseStatsCache)
        val _existingEnterpriseStatsCache: TableInfo = read(connection, "enterprise_stats_cache")
        if (!_infoEnterpriseStatsCache.equals(_existingEnterpriseStatsCache)) {
          return ValidationResult(false, """
              |enterprise_stats_cache(com.draromex.manager.app.data.source.local.entities.EnterpriseStatsCacheEntity).
              | Expected:
              |""".trimMargin() + _infoEnterpriseStatsCache + """
              |
              | Found:
              |""".trimMargin() + _existingEnterpriseStatsCache)
        }
        // timbers_warehouse has eight columns and a single reference to varieties.
        val _columnsTimbersWarehouse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTimbersWarehouse.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTimbersWarehouse.put("length", TableInfo.Column("length", "REAL", true, 0, null, 1))
        _columnsTimbersWarehouse.put("diameter", TableInfo.Column("diameter", "INTEGER", true, 0,
            null, 1))
        _columnsTimbersWarehouse.put("variety_id", TableInfo.Column("variety_id", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWarehouse.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0,
            null, 1))
        _columnsTimbersWarehouse.put("last_updated", TableInfo.Column("last_updated", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWarehouse.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        _columnsTimbersWarehouse.put("version", TableInfo.Column("version", "INTEGER", true, 0, null,
            1))
        val _foreignKeysTimbersWarehouse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTimbersWarehouse.add(TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION",
            listOf("variety_id"), listOf("id")))
        // No index is expected for timbers_warehouse.
        val _indicesTimbersWarehouse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimbersWarehouse: TableInfo = TableInfo("timbers_warehouse", _columnsTimbersWarehouse,
            _foreignKeysTimbersWarehouse, _indicesTimbersWarehouse)
        val _existingTimbersWarehouse: TableInfo = read(connection, "timbers_warehouse")
        if (!_infoTimbersWarehouse.equals(_existingTimbersWarehouse)) {
          return ValidationResult(false, """
              |timbers_warehouse(com.draromex.manager.app.data.source.local.entities.LocalWarehouseTimber).
              | Expected:
              |""".trimMargin() + _infoTimbersWarehouse + """
              |
              | Found:
              |""".trimMargin() + _existingTimbersWarehouse)
        }
        // Same two-column check for masters, which receipts, sales and requests reference.
        val _columnsMasters: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMasters.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMasters.put("master_name", TableInfo.Column("master_name", "TEXT", true, 0, null, 1))
        val _foreignKeysMasters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMasters: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMasters: TableInfo = TableInfo("masters", _columnsMasters, _foreignKeysMasters,
            _indicesMasters)
        val _existingMasters: TableInfo = read(connection, "masters")
        if (!_infoMasters.equals(_existingMasters)) {
          return ValidationResult(false, """
              |masters(com.torbero.manager.app.data.source.local.entities.MasterDbEntity).
              | Expected:
              |""".trimMargin() + _infoMasters + """
              |
              | Found:
              |""".trimMargin() + _existingMasters)
        }
        // Same two-column check for factories, which no other table references.
        val _columnsFactories: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFactories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFactories.put("factory_name", TableInfo.Column("factory_name", "TEXT", true, 0, null,
            1))
        val _foreignKeysFactories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFactories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFactories: TableInfo = TableInfo("factories", _columnsFactories, _foreignKeysFactories,
            _indicesFactories)
        val _existingFactories: TableInfo = read(connection, "factories")
        if (!_infoFactories.equals(_existingFactories)) {
          return ValidationResult(false, """
              |factories(com.torbero.manager.app.data.source.local.entities.FactoryDbEntity).
              | Expected:
              |""".trimMargin() + _infoFactories + """
              |
              | Found:
              |""".trimMargin() + _existingFactories)
        }
        // warehouse_operations_board has nine columns, with operation_type expected as TEXT NOT
        // NULL.
        val _columnsWarehouseOperationsBoard: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWarehouseOperationsBoard.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsWarehouseOperationsBoard.put("variety_id", TableInfo.Column("variety_id", "TEXT",
            true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("breed_id", TableInfo.Column("breed_id", "TEXT", true, 0,
            null, 1))
        _columnsWarehouseOperationsBoard.put("lumber_height", TableInfo.Column("lumber_height", "REAL",
            true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("lumber_width", TableInfo.Column("lumber_width", "REAL",
            true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("lumber_length", TableInfo.Column("lumber_length", "REAL",
            true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("lumber_number", TableInfo.Column("lumber_number",
            "INTEGER", true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("operation_type", TableInfo.Column("operation_type",
            "TEXT", true, 0, null, 1))
        _columnsWarehouseOperationsBoard.put("sync_status", TableInfo.Column("sync_status", "TEXT",
            true, 0, null, 1))
        val _foreignKeysWarehouseOperationsBoard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysWarehouseOperationsBoard.add(TableInfo.ForeignKey("varieties", "NO ACTION",
            "NO ACTION", listOf("variety_id"), listOf("id")))
        _foreignKeysWarehouseOperationsBoard.add(TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION",
            listOf("breed_id"), listOf("id")))
        // The board and log tables both expect empty index sets.
        val _indicesWarehouseOperationsBoard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWarehouseOperationsBoard: TableInfo = TableInfo("warehouse_operations_board",
            _columnsWarehouseOperationsBoard, _foreignKeysWarehouseOperationsBoard,
            _indicesWarehouseOperationsBoard)
        val _existingWarehouseOperationsBoard: TableInfo = read(connection,
            "warehouse_operations_board")
        if (!_infoWarehouseOperationsBoard.equals(_existingWarehouseOperationsBoard)) {
          return ValidationResult(false, """
              |warehouse_operations_board(com.torbero.manager.app.data.source.local.entities.WarehouseOperationBoard).
              | Expected:
              |""".trimMargin() + _infoWarehouseOperationsBoard + """
              |
              | Found:
              |""".trimMargin() + _existingWarehouseOperationsBoard)
        }
        // warehouse_operations_log has seven columns and one foreign key, to varieties.
        val _columnsWarehouseOperationsLog: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWarehouseOperationsLog.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsWarehouseOperationsLog.put("length", TableInfo.Column("length", "REAL", true, 0, null,
            1))
        _columnsWarehouseOperationsLog.put("diameter", TableInfo.Column("diameter", "INTEGER", true,
            0, null, 1))
        _columnsWarehouseOperationsLog.put("variety_id", TableInfo.Column("variety_id", "TEXT", true,
            0, null, 1))
        _columnsWarehouseOperationsLog.put("quantity", TableInfo.Column("quantity", "INTEGER", true,
            0, null, 1))
        _columnsWarehouseOperationsLog.put("operation_type", TableInfo.Column("operation_type", "TEXT",
            true, 0, null, 1))
        _columnsWarehouseOperationsLog.put("sync_status", TableInfo.Column("sync_status", "TEXT", true,
            0, null, 1))
        val _foreignKeysWarehouseOperationsLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysWarehouseOperationsLog.add(TableInfo.ForeignKey("varieties", "NO ACTION",
            "NO ACTION", listOf("variety_id"), listOf("id")))
        val _indicesWarehouseOperationsLog: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWarehouseOperationsLog: TableInfo = TableInfo("warehouse_operations_log",
            _columnsWarehouseOperationsLog, _foreignKeysWarehouseOperationsLog,
            _indicesWarehouseOperationsLog)
        val _existingWarehouseOperationsLog: TableInfo = read(connection, "warehouse_operations_log")
        if (!_infoWarehouseOperationsLog.equals(_existingWarehouseOperationsLog)) {
          return ValidationResult(false, """
              |warehouse_operations_log(com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog).
              | Expected:
              |""".trimMargin() + _infoWarehouseOperationsLog + """
              |
              | Found:
              |""".trimMargin() + _existingWarehouseOperationsLog)
        }
        // Reached only when all 21 tables match. The message is null on success.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers all 21 tables so that observers are told when any of them changes. A table missing
   * from this list would change without notifying anyone.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no full-text tables are declared.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because no views are declared.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "lumbers", "timbers",
        "timbers_worker", "receipts", "lumbers_warehouse", "lumbers_requests", "lumbers_sales",
        "sales", "requests", "users", "varieties", "breeds", "agents", "providers", "carriers",
        "enterprise_stats_cache", "timbers_warehouse", "masters", "factories",
        "warehouse_operations_board", "warehouse_operations_log")
  }

  /**
   * Deletes every row from all 21 tables but keeps their structure and the identity hash. Passing
   * true tells performClear that foreign keys exist, since several tables reference others through
   * NO ACTION or CASCADE keys.
   */
  public override fun clearAllTables() {
    super.performClear(true, "lumbers", "timbers", "timbers_worker", "receipts", "lumbers_warehouse",
        "lumbers_requests", "lumbers_sales", "sales", "requests", "users", "varieties", "breeds",
        "agents", "providers", "carriers", "enterprise_stats_cache", "timbers_warehouse", "masters",
        "factories", "warehouse_operations_board", "warehouse_operations_log")
  }

  /**
   * Maps each of the 21 DAO interfaces to the converter classes its implementation reports
   * needing. The base class uses this map to check that required converters were supplied when the
   * database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AgentDao::class, AgentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProviderDao::class, ProviderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EditWarehouseLog::class, EditWarehouseLog_Impl.getRequiredConverters())
    _typeConvertersMap.put(EditWarehouseBoard::class, EditWarehouseBoard_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarrierDao::class, CarrierDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BreedsDao::class, BreedsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VarietiesDao::class, VarietiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LumberDao::class, LumberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimberDao::class, TimberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimberWorkerDao::class, TimberWorkerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MasterDao::class, MasterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FactoryDao::class, FactoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WarehouseTimberDao::class, WarehouseTimberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EnterpriseStatsDao::class, EnterpriseStatsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReceiptDao::class, ReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RequestDao::class, RequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SaleDao::class, SaleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WarehouseDao::class, WarehouseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RequestLumberDao::class, RequestLumberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SaleLumberDao::class, SaleLumberDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so the builder need not supply any auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migrations exist between schema versions. Moving an
   * older file up to the current version depends on migrations given to the builder.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO. The first call constructs it, and every later call
   * returns that same object.
   */
  public override fun agentDao(): AgentDao = _agentDao.value

  public override fun providerDao(): ProviderDao = _providerDao.value

  public override fun userDao(): UserDao = _userDao.value

  /**
   * Returns the EditWarehouseLog instance, even though the method name ends in Dao.
   */
  public override fun editWarehouseLogDao(): EditWarehouseLog = _editWarehouseLog.value

  public override fun editWarehouseBoardDao(): EditWarehouseBoard = _editWarehouseBoard.value

  public override fun carrierDao(): CarrierDao = _carrierDao.value

  /**
   * The singular method name returns the plural BreedsDao.
   */
  public override fun breedDao(): BreedsDao = _breedsDao.value

  /**
   * The singular method name returns the plural VarietiesDao.
   */
  public override fun varietyDao(): VarietiesDao = _varietiesDao.value

  public override fun lumberDao(): LumberDao = _lumberDao.value

  public override fun timberDao(): TimberDao = _timberDao.value

  public override fun timberWorkerDao(): TimberWorkerDao = _timberWorkerDao.value

  public override fun masterDao(): MasterDao = _masterDao.value

  public override fun factoryDao(): FactoryDao = _factoryDao.value

  /**
   * Reads _warehouseTimberDao, whose word order is the reverse of this method's name.
   */
  public override fun timberWarehouseDao(): WarehouseTimberDao = _warehouseTimberDao.value

  public override fun enterpriseStatsDao(): EnterpriseStatsDao = _enterpriseStatsDao.value

  public override fun receiptDao(): ReceiptDao = _receiptDao.value

  public override fun requestDao(): RequestDao = _requestDao.value

  public override fun saleDao(): SaleDao = _saleDao.value

  /**
   * Returns a WarehouseDao under the name warehouseLumberDao.
   */
  public override fun warehouseLumberDao(): WarehouseDao = _warehouseDao.value

  public override fun requestLumberDao(): RequestLumberDao = _requestLumberDao.value

  /**
   * The last accessor. Each of the 21 lazy fields has exactly one accessor like this.
   */
  public override fun saleLumberDao(): SaleLumberDao = _saleLumberDao.value
}
