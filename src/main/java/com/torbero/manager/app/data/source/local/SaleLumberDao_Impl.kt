/*
 * Reads and writes rows of the lumbers_sales table as LocalSaleLumber entities through Room's
 * connection API. Upserts and the four deletes run through performSuspending as write
 * transactions, while getAll, getById and getBySaleId run as read-only calls outside a
 * transaction. observeAll, observeById and observeBySaleId wrap the same SELECT logic in
 * createFlow, which runs the query again whenever lumbers_sales is invalidated by a write. Every
 * read maps a row the same way: it looks up column indexes by name, converts floats and the count
 * between Kotlin and SQLite types, and passes the sync status through the shared Converters
 * instance. Each prepared statement is closed in a finally block, whether the query succeeds or
 * throws.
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

import com.torbero.manager.app.data.source.local.entities.LocalSaleLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements SaleLumberDao on top of one RoomDatabase. The upsert adapter and the converters are
 * built once, when the object is constructed, and every call reuses them, so no per-call state is
 * kept between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class SaleLumberDao_Impl(
  __db: RoomDatabase,
) : SaleLumberDao {
  /**
   * Every method borrows a connection from this database, either through performSuspending for
   * one-shot calls or through createFlow for observed queries.
   */
  private val __db: RoomDatabase

  /**
   * Pairs the INSERT and UPDATE statements below. An upsert first tries the insert and, when that
   * fails on a unique constraint conflict, runs the update for the same entity instead.
   */
  private val __upsertAdapterOfLocalSaleLumber: EntityUpsertAdapter<LocalSaleLumber>

  /**
   * Turns SyncStatus into stored text with fromSyncStatus and reads it back with toSyncStatus.
   * Text written by the first must be accepted by the second, or rows written here could not be
   * read back by any query in this class.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    // The insert half of the upsert. Each placeholder position matches one column, in the order
    // listed in the query string.
    this.__upsertAdapterOfLocalSaleLumber = EntityUpsertAdapter<LocalSaleLumber>(object : EntityInsertAdapter<LocalSaleLumber>() {
      // Parameter positions 1 to 10 follow this column list in order, so bind below must use the
      // same numbering. Adding a column means changing the query, both bind methods and every read
      // mapping together.
      protected override fun createQuery(): String = "INSERT INTO `lumbers_sales` (`id`,`sale_id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`price_per_unit`,`sync_status`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalSaleLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.saleId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        // Float widens to Double exactly, so a height of 2.5f is stored as 2.5 and reads back as
        // 2.5f. The same holds for width, length and price.
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        // number is an Int, so the Long stored here always fits back into an Int when the read
        // methods narrow it with toInt.
        statement.bindLong(8, entity.number.toLong())
        statement.bindDouble(9, entity.pricePerUnit.toDouble())
        // The status is stored as text produced by the converter, not as an ordinal, so the reads
        // must decode it with toSyncStatus.
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalSaleLumber>() {
      // Rewrites all ten columns, id included, and selects the row with the eleventh parameter.
      // Both positions take entity.id, so the stored id never changes through this path.
      protected override fun createQuery(): String = "UPDATE `lumbers_sales` SET `id` = ?,`sale_id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`price_per_unit` = ?,`sync_status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalSaleLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.saleId)
        statement.bindText(3, entity.varietyId)
        statement.bindText(4, entity.breedId)
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.width.toDouble())
        statement.bindDouble(7, entity.length.toDouble())
        statement.bindLong(8, entity.number.toLong())
        statement.bindDouble(9, entity.pricePerUnit.toDouble())
        statement.bindText(10, __converters.fromSyncStatus(entity.syncStatus))
        // Feeds WHERE `id` = ?. Binding the same value as parameter 1 makes the update target the
        // row already stored under this id.
        statement.bindText(11, entity.id)
      }
    })
  }

  /**
   * The false flag marks a write rather than a read-only call, and true runs it inside a
   * transaction. The insert attempt and any fallback update therefore commit together, and
   * observers are notified once.
   */
  public override suspend fun upsert(lumber: LocalSaleLumber): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfLocalSaleLumber.upsert(_connection, lumber)
  }

  /**
   * Applies the same insert-then-update rule to each entity of the list, in order, within one
   * transaction. If any entity fails with an error other than the handled conflict, the exception
   * propagates and the transaction does not commit.
   */
  public override suspend fun upsertAll(lumbers: List<LocalSaleLumber>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalSaleLumber.upsert(_connection, lumbers)
  }

  /**
   * Emits the full table as a list and emits again after each committed write to lumbers_sales,
   * the only table name passed to createFlow. An empty table yields an empty list, not an error.
   */
  public override fun observeAll(): Flow<List<LocalSaleLumber>> {
    val _sql: String = "SELECT * FROM lumbers_sales"
    return createFlow(__db, false, arrayOf("lumbers_sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved once by name before stepping, so the mapping does not depend on the
        // column order of SELECT *. A renamed or dropped column makes this throw before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalSaleLumber> = mutableListOf()
        // step returns false after the last row, which ends the loop. Each iteration builds one
        // LocalSaleLumber, so the list keeps the order in which SQLite returns the rows.
        while (_stmt.step()) {
          val _item: LocalSaleLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          // Read as Double and narrowed. Values written by upsert came from Float, so narrowing
          // returns the original Float, for example 0.1f stored as 0.10000000149011612 comes back
          // as 0.1f.
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          // The stored value came from an Int in bind, so toInt restores it unchanged for rows
          // written by this class.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          // Decodes the text written by fromSyncStatus back into the enum the entity holds.
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          // The arguments are positional, so their order must match the LocalSaleLumber
          // constructor: id, sale id, variety id, breed id, height, width, length, number, price
          // per unit, sync status.
          _item = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row whose id equals lumberId and emits again after writes to lumbers_sales. Unlike
   * getById the result type is non-null, so a missing row makes the flow fail instead of emitting
   * null.
   */
  public override fun observeById(lumberId: String): Flow<LocalSaleLumber> {
    val _sql: String = """
        |SELECT * FROM lumbers_sales
        |WHERE id = ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("lumbers_sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound on every run at index 1, the only placeholder in the query. A new statement is
        // prepared each time, so the binding must be repeated.
        _stmt.bindText(_argIndex, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalSaleLumber
        // Only the first row is read. If more than one row matched, the rest are ignored.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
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
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          _result = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
        } else {
          // error throws IllegalStateException inside the query block, so a collector receives it
          // as a failure of the flow. That happens, for example, if the observed row is removed by
          // deleteById while the flow is collected.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalSaleLumber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every line whose sale_id equals saleId, and an empty list when the sale has none. The
   * query has no ORDER BY, so the order is whatever SQLite returns.
   */
  public override fun observeBySaleId(saleId: String): Flow<List<LocalSaleLumber>> {
    val _sql: String = "SELECT * FROM lumbers_sales WHERE lumbers_sales.sale_id = ?"
    return createFlow(__db, false, arrayOf("lumbers_sales")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalSaleLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalSaleLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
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
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          _item = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the whole table, with the same row mapping as observeAll. The true flag makes
   * the call read-only and false keeps it out of a transaction. The trailing newline in the SQL
   * does not change the query.
   */
  public override suspend fun getAll(): List<LocalSaleLumber> {
    val _sql: String = "SELECT * FROM lumbers_sales\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalSaleLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalSaleLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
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
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          _item = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as observeById, but returns null when no row has this id instead of
   * throwing.
   */
  public override suspend fun getById(lumberId: String): LocalSaleLumber? {
    val _sql: String = """
        |SELECT * FROM lumbers_sales
        |WHERE id = ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalSaleLumber?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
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
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          _result = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
        } else {
          // Declaring _result nullable is what lets this branch differ from observeById. An empty
          // result is a normal outcome here.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of observeBySaleId. It returns an empty list for an unknown saleId and, since
   * the query has no ORDER BY, makes no promise about row order.
   */
  public override suspend fun getBySaleId(saleId: String): List<LocalSaleLumber> {
    val _sql: String = "SELECT * FROM lumbers_sales WHERE lumbers_sales.sale_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSaleId: Int = getColumnIndexOrThrow(_stmt, "sale_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalSaleLumber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalSaleLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSaleId: String
          _tmpSaleId = _stmt.getText(_columnIndexOfSaleId)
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
          val _tmpPricePerUnit: Float
          _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit).toFloat()
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = __converters.toSyncStatus(_stmt.getText(_columnIndexOfSyncStatus))
          _item = LocalSaleLumber(_tmpId,_tmpSaleId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list at call time because the number of placeholders depends on the list size.
   * For example, three ids give DELETE FROM lumbers_sales WHERE sale_id IN (?,?,?) with the ids
   * bound at positions 1, 2 and 3.
   */
  public override suspend fun deleteBySaleIds(saleIds: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM lumbers_sales WHERE sale_id IN (")
    val _inputSize: Int = saleIds.size
    // Appends one comma-separated question mark per id, so the count of placeholders always equals
    // saleIds.size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding walks the list in order, so position n holds the n-th id. A duplicate id only
        // repeats a value in the IN list and removes nothing extra.
        for (_item: String in saleIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so one step runs it to completion. Unlike deleteById, this
        // method returns no count.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows the delete removed: 0 when no row has lumberId. The write runs in a
   * transaction, so observers of lumbers_sales are refreshed after it commits.
   */
  public override suspend fun deleteById(lumberId: String): Int {
    val _sql: String = "DELETE FROM lumbers_sales WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lumberId)
        _stmt.step()
        // Reads SQLite's change count for the latest statement on this connection. It must run
        // after step and before any other statement on the same connection, or it would report
        // that statement's count instead.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every line of one sale and returns the count. For example, it returns 3 when the sale
   * had three rows and 0 when it had none.
   */
  public override suspend fun deleteBySaleId(saleId: String): Int {
    val _sql: String = "DELETE FROM lumbers_sales WHERE lumbers_sales.sale_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, saleId)
        _stmt.step()
        // Same ordering rule as in deleteById: the count is read right after step, on the same
        // connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in one statement and returns no count. Each flow opened by the observe
   * methods then emits again; observeById fails if its row was among those removed.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM lumbers_sales"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports what this implementation needs from outside. The only converter it uses is created
   * directly in the __converters field.
   */
  public companion object {
    /**
     * An empty list means no converter instances have to be supplied when this class is created.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
