/*
 * Maps the lumbers table to LocalLumber objects for the LumberDao interface through Room's
 * connection-based API. Writes go through one upsert adapter: it first tries the INSERT and, if a
 * row with the same key already exists, runs the UPDATE keyed by id instead. Each read prepares a
 * SELECT, binds its parameters, looks up column indexes by name once, then turns each row into a
 * LocalLumber. Every date and sync-status value passes through one shared Converters instance, so
 * the text the binders write must be text the readers can parse back. The observe methods return
 * Flows that rerun their query whenever Room sees the lumbers table change; the get methods run
 * their query once in a read-only suspending block.
 */
package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.LocalLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import java.time.LocalDate

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint")
public class LumberDao_Impl(
  __db: RoomDatabase,
) : LumberDao {
  /**
   * Database handle passed to every performSuspending and createFlow call. Those calls get their
   * connections and invalidation tracking from it.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance shared by both adapters and every query. Changing how it turns a
   * LocalDate or SyncStatus into text changes what is stored and what the WHERE clauses compare
   * against.
   */
  private val __converters: Converters = Converters()

  /**
   * Combines the insert adapter and the update adapter below into one upsert. The insert is tried
   * first, and a conflict on the row's key makes it fall back to the update, so callers never
   * choose between the two.
   */
  private val __upsertAdapterOfLocalLumber: EntityUpsertAdapter<LocalLumber>
  init {
    this.__db = __db
    // The two adapters must bind the columns in the same order as their SQL. Positions 1 to 11
    // follow the column list in both statements, and a column added to LocalLumber needs a new
    // placeholder and bind call in each.
    this.__upsertAdapterOfLocalLumber = EntityUpsertAdapter<LocalLumber>(object : EntityInsertAdapter<LocalLumber>() {
      protected override fun createQuery(): String = "INSERT INTO `lumbers` (`id`,`user_id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`lumber_date`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity's fields to positions 1 to 11 of the INSERT, in the order of its column
      // list.
      protected override fun bind(statement: SQLiteStatement, entity: LocalLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        // Float dimensions are widened to Double because SQLiteStatement only binds doubles. A
        // value such as 2.5f is stored exactly, and the readers narrow it back with toFloat.
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        // The Int count is widened to Long for bindLong. Reading it back with toInt returns the
        // same value for anything that was written here.
        statement.bindLong(8, entity.number.toLong())
        // The converter may return null for a date, and then the column gets SQL NULL instead of
        // text. The readers then throw on that row, because they require a non-null date.
        val _tmp: String? = __converters.fromLocalDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
        // fromSyncStatus returns a non-null String, so this column is always bound as text. The
        // status filters in the queries below compare against this same text.
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
        // version is stored as-is. Neither adapter changes or checks it, so any version logic has
        // to happen before upsert is called.
        statement.bindLong(11, entity.version.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalLumber>() {
      // The UPDATE sets every column, id included, and matches the row by id. Position 12 binds
      // the same id as position 1, so the key stays the same while all other columns are
      // overwritten.
      protected override fun createQuery(): String = "UPDATE `lumbers` SET `id` = ?,`user_id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`lumber_date` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?"

      // Binds the same eleven values as the INSERT binder, then binds the id again for the WHERE
      // clause.
      protected override fun bind(statement: SQLiteStatement, entity: LocalLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        statement.bindLong(8, entity.number.toLong())
        val _tmp: String? = __converters.fromLocalDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(11, entity.version.toLong())
        // Must equal entity.id. If it were different, the WHERE clause would match a different
        // row, or none.
        statement.bindText(12, entity.id)
      }
    })
  }

  /**
   * Runs the upsert on a writable connection inside a transaction. A single entity is inserted or,
   * if its id already exists, updated.
   */
  public override suspend fun upsert(lumber: LocalLumber): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalLumber.upsert(_connection, lumber)
  }

  /**
   * The whole list is upserted in one transaction, so a failure part way through rolls back the
   * rows already written in this call. An empty list writes nothing.
   */
  public override suspend fun upsertAll(lumbers: List<LocalLumber>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalLumber.upsert(_connection, lumbers)
  }

  /**
   * Emits the full table as a list, and emits again after every committed change to lumbers.
   */
  public override fun observeAll(): Flow<List<LocalLumber>> {
    val _sql: String = "SELECT * FROM lumbers"
    // createFlow watches the tables named in the array. Any change to lumbers, including one that
    // does not affect the result, reruns this block and emits a freshly built list.
    return createFlow(__db, false, arrayOf("lumbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per run rather than assumed from the SELECT *
        // order. A renamed or missing column makes getColumnIndexOrThrow throw before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // An empty table gives an empty list, not null and not an error.
        val _result: MutableList<LocalLumber> = mutableListOf()
        // step returns true while rows remain. Each pass reads the current row into a new
        // LocalLumber, in the order SQLite returns the rows, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          // The stored REAL is read as a Double and narrowed to Float, matching the widening done
          // by the binders.
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          // getLong is narrowed to Int. Values written by the binders came from an Int, so they
          // fit.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          // The converter gets the raw text or null and may return null. Either case is rejected
          // just below.
          val _tmp_1: LocalDate? = __converters.toLocalDate(_tmp)
          // LocalLumber needs a non-null date. A NULL or unconvertible date in any row throws an
          // IllegalStateException, so the whole query fails and no partial list is emitted.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          // The stored text is turned back into a SyncStatus. This relies on it having been
          // written by fromSyncStatus on the same Converters.
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          // The constructor arguments are positional and follow the entity's parameter order. They
          // must stay in step with LocalLumber's constructor.
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        // The list built by this run becomes the value returned by the block, so it is what the
        // flow emits.
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a missing column or a
        // null date throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Same as observeAll, but leaves out rows whose sync_status text equals the converted value of
   * excludedStatuses. Only one status can be excluded per call.
   */
  public override fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalLumber>> {
    // Uses != on the converted text. For example, if the argument converts to the same text stored
    // for a row, that row is left out, and every row with different text is kept.
    val _sql: String = "SELECT * FROM lumbers WHERE sync_status != ? \n"
    return createFlow(__db, false, arrayOf("lumbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bound value must be converted the same way the adapters converted it, or the
        // comparison would never match and nothing would be excluded.
        val _tmp: String = __converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(1, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows for one date, minus those with the excluded status. It re-emits on any change
   * to lumbers, so the list follows edits made on other screens or during sync.
   */
  public override fun observeAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): Flow<List<LocalLumber>> {
    // The date and status parameters are bound in that order, as positions 1 and 2, to match the
    // placeholders here.
    val _sql: String = """
        |SELECT * FROM lumbers
        |WHERE lumber_date = ? AND sync_status != ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("lumbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The target date is converted with the same fromLocalDate the binders use, so the match
        // is an exact text comparison on the stored value.
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        // If the converter returns null, NULL is bound. In SQL, lumber_date = NULL is never true,
        // so the flow then emits empty lists.
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Bound second, matching the second placeholder in the WHERE clause.
        val _tmp_1: String = __converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(2, _tmp_1)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = __converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_4)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns, once, every row whose status text equals the converted argument, for example all rows
   * in one pending state. The result is empty when none match.
   */
  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalLumber> {
    val _sql: String = "SELECT * FROM lumbers WHERE sync_status = ?"
    // Read-only and outside a transaction. Unlike the observe methods, this returns a single
    // snapshot and does not track later changes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String = __converters.fromSyncStatus(syncStatus)
        _stmt.bindText(1, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as observeAllByLocalDate, run once instead of as a Flow.
   */
  public override suspend fun getAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): List<LocalLumber> {
    val _sql: String = """
        |SELECT * FROM lumbers
        |WHERE lumber_date = ? AND sync_status != ?
        """.trimMargin()
    // Runs once on a read-only connection. A null date from the converter makes the query match
    // nothing, as in the flow version.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _tmp_1: String = __converters.fromSyncStatus(excludedStatuses)
        _stmt.bindText(2, _tmp_1)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_3: LocalDate? = __converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_4)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row for the date, whatever its sync status, including rows the status-filtered
   * overload would leave out.
   */
  public override suspend fun getAllByLocalDate(targetLocalDate: LocalDate): List<LocalLumber> {
    val _sql: String = """
        |SELECT * FROM lumbers
        |WHERE lumber_date = ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null conversion binds NULL, and since = NULL matches nothing, the result is an empty
        // list.
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_2: LocalDate? = __converters.toLocalDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single row with this id and re-emits after each change to lumbers. The emitted type
   * is non-null, so a missing row cannot be reported as null.
   */
  public override fun observeById(lumberId: String): Flow<LocalLumber> {
    val _sql: String = """
        |SELECT * FROM lumbers
        |WHERE id = ?
        """.trimMargin()
    // The block reruns for any change to lumbers, not only changes to this id, so identical rows
    // may be emitted again.
    return createFlow(__db, false, arrayOf("lumbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalLumber
        // Only the first row is read. Since id is the key that the UPDATE matches on, at most one
        // row is expected.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: LocalDate? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
        } else {
          // An unknown or deleted id makes this run throw an IllegalStateException, which ends the
          // flow with that error. Callers that can see a deletion need getById, which returns null
          // instead.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalLumber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the whole table once, as an unfiltered snapshot.
   */
  public override suspend fun getAll(): List<LocalLumber> {
    // trimMargin leaves only the SELECT followed by a newline, and SQLite ignores the trailing
    // whitespace.
    val _sql: String = """
        |SELECT * FROM lumbers
        |
        """.trimMargin()
    // Read-only and outside a transaction, like the other get methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: LocalDate? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this id, or null when there is none. This is the non-throwing counterpart
   * of observeById.
   */
  public override suspend fun getById(lumberId: String): LocalLumber? {
    val _sql: String = """
        |SELECT * FROM lumbers
        |WHERE id = ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "lumber_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // Declared nullable so that an empty result can return null instead of throwing.
        val _result: LocalLumber?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpDate: LocalDate?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: LocalDate? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalLumber(_tmpId,_tmpUserId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpDate,_tmpSyncStatus,_tmpVersion)
        } else {
          // No row for the id: null is returned and the caller decides what a missing lumber
          // means.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id and returns how many rows changed: 1 when the id existed, 0 when it did not.
   */
  public override suspend fun deleteById(lumberId: String): Int {
    val _sql: String = "DELETE FROM lumbers WHERE id = ?"
    // Writable connection inside a transaction, so the delete and the change count are read on the
    // same connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lumberId)
        // A DELETE produces no result rows, so a single step executes it completely.
        _stmt.step()
        // Reads SQLite's changed-row count for the last statement on this connection. This must
        // come right after the step, before any other statement runs, or it would report that
        // statement's count instead.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in lumbers and does not report how many there were. Active observe flows
   * then emit empty lists, while observeById throws for its id.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM lumbers"
    // Runs as a write inside a transaction, like the other writes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE. An already empty table is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion used by Room to ask this class which type converters it needs from outside.
   */
  public companion object {
    /**
     * Returns an empty list because this class creates its own Converters with the no-argument
     * constructor, so none have to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
