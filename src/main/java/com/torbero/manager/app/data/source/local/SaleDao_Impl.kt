/*
 * Implements SaleDao over the `sales` table of a Room database. Writes go through one upsert
 * adapter that binds a LocalSale into twelve columns. Each read prepares its SQL on a connection
 * Room supplies, binds parameters, maps every row column by column back into a LocalSale, and
 * closes the statement in a finally block. Suspend methods run once through performSuspending. The
 * observe methods return Flows from createFlow, which rerun the same mapping whenever Room reports
 * the `sales` table changed. A single Converters instance turns LocalDate and SyncStatus into text
 * and back, both for binding and for reading, so the two directions must agree for queries to
 * match stored rows.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import java.time.LocalDate

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class SaleDao_Impl(
  __db: RoomDatabase,
) : SaleDao {
  /**
   * The database handle passed to every performSuspending and createFlow call. The constructor
   * parameter has the same name, so init has to assign it through this.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an insert statement with an update statement for the same entity, and serves both upsert
   * and upsertAll.
   */
  private val __upsertAdapterOfLocalSale: EntityUpsertAdapter<LocalSale>

  /**
   * Created here rather than supplied by the database builder, which is why getRequiredConverters
   * returns an empty list. Binding and reading both use this instance.
   */
  private val converters: Converters = Converters()

  init {
    this.__db = __db
    // Room's EntityUpsertAdapter runs the insert first. When the insert fails on a uniqueness
    // conflict, it runs the update below for the same entity, so an existing row is overwritten
    // instead of raising an error.
    this.__upsertAdapterOfLocalSale = EntityUpsertAdapter<LocalSale>(object : EntityInsertAdapter<LocalSale>() {
      // Twelve columns and twelve placeholders. Their order fixes the bind indices 1 to 12 below.
      // Adding a field to LocalSale means changing this list, both bind methods, the update
      // statement and every reader's column lookups and constructor call.
      protected override fun createQuery(): String = "INSERT INTO `sales` (`id`,`exists_ESD`,`owner_id`,`car_number`,`user_id`,`agent_id`,`date`,`content_price`,`notes`,`sync_status`,`content_volume`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalSale) {
        statement.bindText(1, entity.id)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Readers
        // turn any nonzero value back into true.
        val _tmp: Int = if (entity.existsESD) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.ownerId)
        statement.bindText(4, entity.carNumber)
        statement.bindText(5, entity.userId)
        statement.bindText(6, entity.agentId)
        // The converter's result is nullable, and a null is bound as SQL NULL. If the converter
        // yields null when reading back, every reader below throws for that row, so a null date
        // cannot be read back as a LocalSale.
        val _tmp_1: String? = converters.fromLocalDate(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        // The Float is widened to a Double for SQLite's REAL type. Readers narrow it back with
        // toFloat, so 12.5f is stored as 12.5 and read back as 12.5f.
        statement.bindDouble(8, entity.contentPrice.toDouble())
        statement.bindText(9, entity.notes)
        // The status is stored as text. That text must match what toSyncStatus accepts and what
        // the query methods bind when they filter by status.
        val _tmp_2: String = converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(10, _tmp_2)
        statement.bindDouble(11, entity.contentVolume.toDouble())
        // The Int version is widened to a Long for binding. Readers narrow it back with toInt.
        statement.bindLong(12, entity.version.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<LocalSale>() {
      // Rewrites every column, including id, for the row whose id equals the thirteenth parameter.
      // Both id parameters come from the same entity, so an upsert never changes a row's key.
      protected override fun createQuery(): String = "UPDATE `sales` SET `id` = ?,`exists_ESD` = ?,`owner_id` = ?,`car_number` = ?,`user_id` = ?,`agent_id` = ?,`date` = ?,`content_price` = ?,`notes` = ?,`sync_status` = ?,`content_volume` = ?,`version` = ? WHERE `id` = ?"

      // Binds the same twelve values in the same order as the insert binder, then adds the key for
      // the WHERE clause. The two binders must stay in step.
      protected override fun bind(statement: SQLiteStatement, entity: LocalSale) {
        statement.bindText(1, entity.id)
        val _tmp: Int = if (entity.existsESD) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.ownerId)
        statement.bindText(4, entity.carNumber)
        statement.bindText(5, entity.userId)
        statement.bindText(6, entity.agentId)
        val _tmp_1: String? = converters.fromLocalDate(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindDouble(8, entity.contentPrice.toDouble())
        statement.bindText(9, entity.notes)
        val _tmp_2: String = converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(10, _tmp_2)
        statement.bindDouble(11, entity.contentVolume.toDouble())
        statement.bindLong(12, entity.version.toLong())
        // The thirteenth placeholder is the WHERE id. It takes the same value as index 1, so the
        // update targets the row that the conflicting insert collided with.
        statement.bindText(13, entity.id)
      }
    }
    )
  }

  /**
   * Runs on a writable connection inside a transaction. The adapter decides per entity between
   * insert and update.
   */
  public override suspend fun upsert(sale: LocalSale): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalSale.upsert(_connection, sale)
  }

  /**
   * The whole list is written inside one transaction. An exception thrown partway through
   * propagates out of performSuspending, so the earlier writes in the batch are not committed.
   */
  public override suspend fun upsertAll(sales: List<LocalSale>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalSale.upsert(_connection, sales)
  }

  /**
   * Runs read-only without a transaction and returns only ids. The status is compared as converted
   * text, so only rows stored with exactly that text match. If no row matches, the list is empty.
   */
  public override suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String> {
    val _sql: String = "SELECT id FROM sales WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        val _result: MutableList<String> = mutableListOf<String>()
        // step returns true while a row is available. Column 0 is id, because it is the only
        // selected column.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The inverse of getIdsBySyncStatus: ids whose status text differs from the given one. Under SQL
   * comparison rules, a row whose sync_status is NULL matches neither this query nor the equality
   * query.
   */
  public override suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String> {
    val _sql: String = "SELECT id FROM sales WHERE sync_status != ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite the plural parameter name, a single status is excluded. The Flow emits the full list
   * once, then reruns the query and emits again each time Room invalidates `sales`, so a change to
   * any sale produces a new list.
   */
  public override fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalSale>> {
    val _sql: String = "SELECT * FROM sales WHERE sync_status != ?\n"
    // The false argument means the query is not wrapped in a transaction. The table array lists
    // `sales` as the only table whose changes trigger a rerun.
    return createFlow(__db, false, arrayOf("sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(_argIndex, _tmp)
        // Column positions are resolved by name once per run, not per row. Because the query is
        // SELECT *, positions follow the table schema, and a missing column makes the whole run
        // throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalSale> = mutableListOf<LocalSale>()
        // Rows are mapped in the order SQLite returns them. The query has no ORDER BY, so that
        // order is not fixed by this code.
        while (_stmt.step()) {
          val _item: LocalSale
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          // Any nonzero integer is read as true, so a stored 1 gives true and a stored 0 gives
          // false.
          _tmpExistsESD = _tmp_1 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = converters.toLocalDate(_tmp_2)
          // LocalSale.date is non-null. A row whose date converts to null aborts the entire run
          // with IllegalStateException, so the caller gets no partial list.
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpContentPrice: Float
          // The stored Double is narrowed to Float, mirroring the widening done when binding.
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          // The stored text goes back through the same converter used for binding, so the two
          // conversions must stay inverse for the round trip to hold.
          _tmpSyncStatus = converters.toSyncStatus(_tmp_4)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          // Arguments are positional and must follow the parameter order of LocalSale's
          // constructor. Swapping two String fields, such as owner and user, would compile without
          // any error.
          _item = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the sales on one date, excluding a single status, and reruns whenever `sales` is
   * invalidated. The date is bound first and the status second, matching the placeholder order in
   * the SQL.
   */
  public override fun observeAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus):
      Flow<List<LocalSale>> {
    val _sql: String = "SELECT * FROM sales\nWHERE date = ? AND sync_status != ?"
    return createFlow(__db, false, arrayOf("sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The date goes through the same converter used when writing, so matching compares the
        // converted text. If the converter returns null, NULL is bound, and `date = NULL` matches
        // no rows, so the Flow emits empty lists.
        val _tmp: String? = converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Bind indices are 1-based and follow placeholder order: 1 is the date and 2 is the
        // status.
        _argIndex = 2
        val _tmp_1: String = converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(_argIndex, _tmp_1)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalSale> = mutableListOf<LocalSale>()
        while (_stmt.step()) {
          val _item: LocalSale
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_2 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_4: LocalDate? = converters.toLocalDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_4
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_5)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The equality counterpart of getAll. It returns full rows, not just ids, for one status, and
   * reads once without observing later changes.
   */
  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalSale> {
    val _sql: String = "SELECT * FROM sales WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalSale> = mutableListOf<LocalSale>()
        while (_stmt.step()) {
          val _item: LocalSale
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_1 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_4)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single sale with the given id and re-emits when `sales` is invalidated. Because
   * invalidation works at table level, a change to any other sale reruns this query too.
   */
  public override fun observeById(saleId: String): Flow<LocalSale> {
    val _sql: String = "SELECT * FROM sales\nWHERE sales.id = ?"
    return createFlow(__db, false, arrayOf("sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // Unlike getById, the result here is non-null, so an empty result has no value to return.
        val _result: LocalSale
        // step is called only once, so at most the first matching row is mapped.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_1 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_4)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
        } else {
          // When no row has this id, for example after deleteById, deleteAll or before any upsert,
          // the run throws IllegalStateException. The Flow then completes with that exception, and
          // the collector has to handle it.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalSale>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The one-shot form of observeAll. It uses the same single excluded status, runs read-only
   * without a transaction and returns an empty list when nothing matches.
   */
  public override suspend fun getAll(excludedStatuses: SyncStatus): List<LocalSale> {
    val _sql: String = "SELECT * FROM sales WHERE sync_status != ?\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalSale> = mutableListOf<LocalSale>()
        while (_stmt.step()) {
          val _item: LocalSale
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_1 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_4)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has the id, where observeById would throw instead. Only the first row
   * returned is mapped.
   */
  public override suspend fun getById(saleId: String): LocalSale? {
    val _sql: String = "SELECT * FROM sales\nWHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // Left unset until the branch below, where it becomes either a mapped sale or null.
        val _result: LocalSale?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_2: LocalDate? = converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_3)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
        } else {
          // An empty result is normal here and gives null rather than an error.
          _result = null
        }
        _result
      } finally {
          _stmt.close()
      }
    }
  }

  /**
   * The one-shot form of observeAllByLocalDate. It uses the same binding order and the same
   * NULL-date behaviour, and returns an empty list when nothing matches.
   */
  public override suspend fun getAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus):
      List<LocalSale> {
    val _sql: String = "SELECT * FROM sales\nWHERE date = ? AND sync_status != ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String = converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(_argIndex, _tmp_1)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExistsESD: Int = getColumnIndexOrThrow(_stmt, "exists_ESD")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentPrice: Int = getColumnIndexOrThrow(_stmt, "content_price")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalSale> = mutableListOf<LocalSale>()
        while (_stmt.step()) {
          val _item: LocalSale
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpExistsESD: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExistsESD).toInt()
          _tmpExistsESD = _tmp_2 != 0
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpAgentId: String
          _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
          val _tmpDate: LocalDate
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_4: LocalDate? = converters.toLocalDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_4
          }
          val _tmpContentPrice: Float
          _tmpContentPrice = _stmt.getDouble(_columnIndexOfContentPrice).toFloat()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpSyncStatus: SyncStatus
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = converters.toSyncStatus(_tmp_5)
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalSale(_tmpId,_tmpExistsESD,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpAgentId,_tmpDate,_tmpContentPrice,_tmpNotes,_tmpSyncStatus,_tmpContentVolume,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built at call time because the number of placeholders depends on the size of the
   * list.
   */
  public override suspend fun deleteByIds(saleIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM sales WHERE id IN (")
    val _inputSize: Int = saleIds.size
    // Adds one placeholder per id, so three ids give `DELETE FROM sales WHERE id IN (?,?,?)`. The
    // loop below then binds them at indices 1 to 3 in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs on a writable connection inside a transaction, so all listed rows are removed together
    // or not at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Duplicate ids in the list are bound as separate placeholders, and IN still deletes the
        // matching row only once.
        for (_item: String in saleIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE. The number of removed rows is not reported to the
        // caller.
        _stmt.step()
      } finally {
          _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows the delete removed. For example, it returns 0 when no row has that id,
   * which lets callers tell whether anything was deleted.
   */
  public override suspend fun deleteById(saleId: String): Int {
    val _sql: String = "DELETE FROM sales WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        _stmt.step()
        // Must run after step and on the same connection, because it reads SQLite's count of rows
        // changed by the most recent statement on that connection.
        getTotalChangedRows(_connection)
      } finally {
          _stmt.close()
      }
    }
  }

  /**
   * Removes every row in a write transaction. Observers of `sales` rerun their queries: list Flows
   * emit empty lists, while observeById Flows end with the empty-result error.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM sales"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The statement has no parameters, so it runs directly with one step.
        _stmt.step()
      } finally {
          _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so the database builder has to supply no converter instances. This
     * class builds its own Converters instead.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
