/*
 * Maps rows of the `lumbers_requests` table to `LocalRequestLumber` objects and back, using Room
 * with a `RoomDatabase` passed in at construction. Every write goes through `performSuspending`
 * inside a transaction, and one-shot reads run read-only with no transaction. The three `observe*`
 * methods use `createFlow`, which runs the query again after writes invalidate `lumbers_requests`.
 * All reads decode rows the same way: they look up column indexes by name, turn stored doubles and
 * longs back into floats and ints, keep a NULL price as null, and pass `sync_status` text through
 * the shared `Converters` instance. Upserts use one adapter that pairs an INSERT statement with an
 * UPDATE keyed on `id`.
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

import com.torbero.manager.app.data.source.local.entities.LocalRequestLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The suppression stops warnings about unchecked casts and about the underscore-prefixed local
 * variable names used throughout this class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RequestLumberDao_Impl(
  __db: RoomDatabase,
) : RequestLumberDao {
  /**
   * Every query, write and flow in this class runs against this database, passed to
   * `performSuspending` or `createFlow`.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance is shared by the write binders and every read path, so
   * `SyncStatus` is encoded and decoded the same way everywhere.
   */
  private val __converters: Converters = Converters()

  /**
   * This field is assigned once in `init` and holds both the insert and update statements used by
   * `upsert` and `upsertAll`.
   */
  private val __upsertAdapterOfLocalRequestLumber: EntityUpsertAdapter<LocalRequestLumber>
  init {
    this.__db = __db
    // Room's upsert adapter first tries the INSERT. If that hits a primary-key or unique conflict,
    // it runs the UPDATE below with the same entity, so writing an existing `id` replaces that
    // row's values.
    this.__upsertAdapterOfLocalRequestLumber = EntityUpsertAdapter<LocalRequestLumber>(object : EntityInsertAdapter<LocalRequestLumber>() {
      // The ten placeholders follow the column order listed here, and the bind indexes 1–10 below
      // must keep exactly this order.
      protected override fun createQuery(): String =
          "INSERT INTO `lumbers_requests` (`id`,`request_id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`price_per_unit`,`sync_status`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Float dimensions are widened to double for SQLite. For example, 2.5f is stored as exactly
      // 2.5, and 0.1f is stored as 0.10000000149011612, which `toFloat()` turns back into 0.1f on
      // read.
      protected override fun bind(statement: SQLiteStatement, entity: LocalRequestLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.requestId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        statement.bindLong(8, entity.number.toLong())
        // The nullable price is copied to a local so the null check smart-casts it. A null price
        // becomes SQL NULL instead of a number.
        val _tmpPricePerUnit: Float? = entity.pricePerUnit
        if (_tmpPricePerUnit == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPricePerUnit.toDouble())
        }
        // The sync status is stored as the text returned by the converter, and the read paths
        // depend on `toSyncStatus` accepting that same text.
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalRequestLumber>() {
      // Every column is set, including `id`. The WHERE clause matches on that same id, so the
      // row's key stays the same.
      protected override fun createQuery(): String = "UPDATE `lumbers_requests` SET `id` = ?,`request_id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`price_per_unit` = ?,`sync_status` = ? WHERE `id` = ?"

      // The binds repeat the insert binder for indexes 1–10 and add one more bind for the WHERE
      // placeholder.
      protected override fun bind(statement: SQLiteStatement, entity: LocalRequestLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.requestId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        statement.bindLong(8, entity.number.toLong())
        val _tmpPricePerUnit: Float? = entity.pricePerUnit
        if (_tmpPricePerUnit == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPricePerUnit.toDouble())
        }
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
        // Index 11 fills `WHERE id = ?` with the same id bound at index 1, so the row updated is
        // the one with this entity's key.
        statement.bindText(11, entity.id)
      }
    })
  }

  /**
   * The two flags mean a writable connection (not read-only) and a transaction, so the
   * insert-then-update fallback counts as one write.
   */
  public override suspend fun upsert(lumber: LocalRequestLumber): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalRequestLumber.upsert(_connection, lumber)
  }

  /**
   * The whole list is upserted in one transaction. If any item throws, the exception leaves the
   * block, and the earlier items in the list do not stay committed.
   */
  public override suspend fun upsertAll(lumbers: List<LocalRequestLumber>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalRequestLumber.upsert(_connection, lumbers)
  }

  /**
   * `createFlow` runs this query on collection and again whenever `lumbers_requests` is
   * invalidated. Each run emits a fresh list, and an empty table emits an empty list.
   */
  public override fun observeAll(): Flow<List<LocalRequestLumber>> {
    val _sql: String = "SELECT * FROM lumbers_requests"
    return createFlow(__db, false, arrayOf("lumbers_requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once per query run, not once per row.
        // `getColumnIndexOrThrow` throws if the table lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalRequestLumber> = mutableListOf()
        // `step()` returns false after the last row, so zero rows skip the loop and leave
        // `_result` empty.
        while (_stmt.step()) {
          val _item: LocalRequestLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          // Reading a double and narrowing it with `toFloat()` reverses the widening done when
          // binding.
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          // `toInt()` keeps only the low 32 bits of the stored long. Values written through this
          // class started as `Int`, so they come back unchanged, for example 4 becomes 4L and then
          // 4.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          // The stored text is turned back into a `SyncStatus` by the same converter used when
          // writing.
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in `finally`, so it is released even if a column lookup or
        // conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Each run of the query emits one row. If no row has this id, the block throws
   * `IllegalStateException`, which ends the flow with that error. For example, deleting the
   * observed id through `deleteById` triggers a re-run that throws.
   */
  public override fun observeById(lumberId: String): Flow<LocalRequestLumber> {
    val _sql: String = "SELECT * FROM lumbers_requests\nWHERE id = ?"
    return createFlow(__db, false, arrayOf("lumbers_requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound at index 1, the only placeholder in the query.
        _stmt.bindText(_argIndex, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalRequestLumber
        // Only the first row is read, so the result relies on `id` matching at most one row.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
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
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
        } else {
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalRequestLumber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This flow emits every row with the given `request_id` and runs again on any change to
   * `lumbers_requests`, including changes to rows that belong to other requests.
   */
  public override fun observeByRequestId(requestId: String): Flow<List<LocalRequestLumber>> {
    val _sql: String = "SELECT * FROM lumbers_requests WHERE lumbers_requests.request_id = ?"
    return createFlow(__db, false, arrayOf("lumbers_requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The request id is bound at index 1, the only placeholder in the query.
        _stmt.bindText(_argIndex, requestId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalRequestLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalRequestLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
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
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is a one-shot read on a read-only connection with no transaction. It returns every row,
   * or an empty list when the table is empty.
   */
  public override suspend fun getAll(): List<LocalRequestLumber> {
    val _sql: String = "SELECT * FROM lumbers_requests\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalRequestLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalRequestLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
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
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is the one-shot form of `observeById`. When no row matches, it returns null instead of
   * throwing.
   */
  public override suspend fun getById(lumberId: String): LocalRequestLumber? {
    val _sql: String = "SELECT * FROM lumbers_requests\nWHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalRequestLumber?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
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
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
        } else {
          // A missing id leads here, so callers get null and can tell an absent row from a
          // failure.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is a one-shot, read-only read of all rows with the given `request_id`. It returns an
   * empty list when none match.
   */
  public override suspend fun getByRequestId(requestId: String): List<LocalRequestLumber> {
    val _sql: String = "SELECT * FROM lumbers_requests WHERE lumbers_requests.request_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, requestId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalRequestLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalRequestLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRequestId: String
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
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
          val _tmpPricePerUnit: Float?
          if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
            _tmpPricePerUnit = null
          } else {
            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalRequestLumber(_tmpId,_tmpRequestId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built at call time because the number of placeholders depends on the list size. For
   * example, three ids produce `IN (?,?,?)`. This method does not report how many rows it deleted.
   */
  public override suspend fun deleteByRequestIds(requestIds: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM lumbers_requests WHERE request_id IN (")
    val _inputSize: Int = requestIds.size
    // `appendPlaceholders` writes one `?` per id, separated by commas, and no separator follows
    // the last one.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound from index 1 in list order, so each value fills the placeholder at the
        // same position.
        var _argIndex: Int = 1
        for (_item: String in requestIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single `step()` runs the DELETE, and the statement returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This method returns the number of rows the DELETE changed on this connection. It returns 1
   * when the id exists and 0 when it does not.
   */
  public override suspend fun deleteById(lumberId: String): Int {
    val _sql: String = "DELETE FROM lumbers_requests WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lumberId)
        _stmt.step()
        // The change count is read on the same connection right after `step()`, so it reflects
        // this DELETE and not a later statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This method returns how many rows were removed for the request. For example, a request with
   * three lumber rows returns 3, and an unknown request id returns 0.
   */
  public override suspend fun deleteByRequestId(requestId: String): Int {
    val _sql: String = "DELETE FROM lumbers_requests WHERE lumbers_requests.request_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, requestId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This method removes every row in the table within a transaction and does not return a count.
   * Open `observe*` flows emit again afterward: the list flows emit empty lists, and `observeById`
   * throws because its row is gone.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM lumbers_requests"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This returns an empty list, so callers supply no converter classes from outside. The class
     * builds its own `Converters` instance in its field initializer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
