/*
 * Stores and reads warehouse lumber rows in the lumbers_warehouse table for WarehouseDao through
 * Room's SQLite statement API. Writes go through one upsert adapter that binds the ten columns of
 * a LocalWarehouseLumber in a fixed order. Every read prepares a SELECT, finds the column
 * positions by name and maps each row back into a LocalWarehouseLumber using the same
 * column-to-field pairing. Suspending methods run through performSuspending, with writes wrapped
 * in a transaction and reads marked read-only. The two observe methods return Flows that re-run
 * their query whenever lumbers_warehouse changes, and one shared Converters instance turns
 * SyncStatus into the text kept in sync_status and back.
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

import com.torbero.manager.app.data.source.local.entities.LocalWarehouseLumber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WarehouseDao_Impl(
  __db: RoomDatabase,
) : WarehouseDao {
  /**
   * Kept for the lifetime of the DAO and passed to performSuspending or createFlow on every call.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves both write binders and all four row mappers, so SyncStatus text written
   * here is read back by the matching pair of functions.
   */
  private val __converters: Converters = Converters()

  /**
   * Pairs an INSERT adapter with an UPDATE-by-id adapter; Room's upsert tries the insert first
   * and, if it fails on a unique-key conflict, runs the update instead, so an existing key is
   * overwritten rather than duplicated.
   */
  private val __upsertAdapterOfLocalWarehouseLumber: EntityUpsertAdapter<LocalWarehouseLumber>
  init {
    this.__db = __db
    this.__upsertAdapterOfLocalWarehouseLumber = EntityUpsertAdapter<LocalWarehouseLumber>(object : EntityInsertAdapter<LocalWarehouseLumber>() {
      // Placeholders 1 to 10 follow the column list in order, and bind below must use the same
      // positions; reordering one without the other would store values in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT INTO `lumbers_warehouse` (`id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`price_per_unit`,`sync_status`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalWarehouseLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyId)
        statement.bindText(3, entity.breedId)
        // Float sizes are widened to Double for SQLite REAL; for example 2.5f binds as 2.5, and
        // 0.1f binds as about 0.10000000149, which the readers narrow back to 0.1f.
        statement.bindDouble(4, entity.height.toDouble())
        statement.bindDouble(5, entity.width.toDouble())
        statement.bindDouble(6, entity.length.toDouble())
        statement.bindLong(7, entity.number.toLong())
        // Copied to a local so the null check and the bind see the same value; a null price is
        // stored as SQL NULL rather than zero.
        val _tmpPricePerUnit: Float? = entity.pricePerUnit
        if (_tmpPricePerUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPricePerUnit.toDouble())
        }
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
        // SQLite has no boolean type, so isDirty is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalWarehouseLumber>() {
      // Sets every column, id included, on the row whose id matches; the entity id is bound twice,
      // at position 1 as the new value and at 11 for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `lumbers_warehouse` SET `id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`price_per_unit` = ?,`sync_status` = ?,`is_dirty` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalWarehouseLumber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyId)
        statement.bindText(3, entity.breedId)
        statement.bindDouble(4, entity.height.toDouble())
        statement.bindDouble(5, entity.width.toDouble())
        statement.bindDouble(6, entity.length.toDouble())
        statement.bindLong(7, entity.number.toLong())
        val _tmpPricePerUnit: Float? = entity.pricePerUnit
        if (_tmpPricePerUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPricePerUnit.toDouble())
        }
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
        val _tmp: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Position 11 is the WHERE id, so the update only touches rows with the entity's own id;
        // if none matches, nothing changes.
        statement.bindText(11, entity.id)
      }
    })
  }

  /**
   * Runs writable and inside a transaction; the adapter inserts the row or, on a key conflict,
   * updates it in place.
   */
  public override suspend fun upsert(lumber: LocalWarehouseLumber): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfLocalWarehouseLumber.upsert(_connection, lumber)
  }

  /**
   * The whole list is upserted item by item inside one transaction, so an exception part-way stops
   * the transaction from completing; an empty list writes nothing, and with duplicate ids the
   * later item's values end up stored.
   */
  public override suspend fun upsertAll(lumbers: List<LocalWarehouseLumber>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalWarehouseLumber.upsert(_connection, lumbers)
  }

  /**
   * The returned Flow runs the query when collected and again after each change to
   * lumbers_warehouse, emitting a fresh list each time; an empty table emits an empty list.
   */
  public override fun observeAll(): Flow<List<LocalWarehouseLumber>> {
    val _sql: String = "SELECT * FROM lumbers_warehouse"
    // The table-name array decides which writes trigger a re-run; a query that read another table
    // would also need that name here to refresh on its changes.
    return createFlow(__db, false, arrayOf("lumbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Closing in finally releases the statement even when a column lookup or a row mapping
      // throws.
      try {
        // Columns are found by name rather than by SELECT * order; a missing column throws here
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "is_dirty")
        val _result: MutableList<LocalWarehouseLumber> = mutableListOf()
        // step advances one row per call and returns false after the last, so every row is mapped,
        // in whatever order SQLite returns them since there is no ORDER BY.
        while (_stmt.step()) {
          val _item: LocalWarehouseLumber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpBreedId: String
          _tmpBreedId = _stmt.getText(_columnIndexOfBreedId)
          val _tmpHeight: Float
          // Narrowing the Double back to Float restores a value that was written from a Float
          // exactly.
          _tmpHeight = _stmt.getDouble(_columnIndexOfHeight).toFloat()
          val _tmpWidth: Float
          _tmpWidth = _stmt.getDouble(_columnIndexOfWidth).toFloat()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          // toInt keeps only the low 32 bits, so a stored value outside Int range would come back
          // changed; values written by this DAO started as Int and fit.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          // Checked before reading because the price column may hold NULL, which must map to null
          // rather than to a number.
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
          val _tmpIsDirty: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          // Any non-zero value reads as true, so 1 or 2 both give true and only 0 gives false.
          _tmpIsDirty = _tmp_1 != 0
          // Arguments are positional in constructor order; swapping two of the same type, such as
          // height and width, would compile yet silently swap the values.
          _item = LocalWarehouseLumber(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus,_tmpIsDirty)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only and outside a transaction; returns only rows whose sync_status text equals the
   * converted argument, and an empty list when none match.
   */
  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalWarehouseLumber> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM lumbers_warehouse WHERE sync_status = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Converted with the same function the write binders use, so the compared text matches what
      // was stored for that status.
      val _tmp: String = __converters.fromSyncStatus(syncStatus)
      _stmt.bindText(_argIndex, _tmp)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
      val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
      val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "is_dirty")
      val _result: MutableList<LocalWarehouseLumber> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalWarehouseLumber
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
        val _tmpIsDirty: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp_2 != 0
        _item = LocalWarehouseLumber(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus,_tmpIsDirty)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the row with this id on collection and after every change to lumbers_warehouse,
   * including changes to other rows, because tracking is per table.
   */
  public override fun observeById(lumberId: String): Flow<LocalWarehouseLumber> {
    val _sql: String = """
        |SELECT * FROM lumbers_warehouse
        |WHERE id = ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("lumbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lumberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "is_dirty")
        val _result: LocalWarehouseLumber
        // Only the first matching row is read; any further rows with the same id are ignored.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpIsDirty: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          _tmpIsDirty = _tmp_1 != 0
          _result = LocalWarehouseLumber(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus,_tmpIsDirty)
        } else {
          // With no matching row, for example after deleteById removed it, error throws
          // IllegalStateException inside the query, which ends the Flow with that exception
          // instead of emitting.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalWarehouseLumber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as observeAll but executed once, read-only and outside a transaction.
   */
  public override suspend fun getAll(): List<LocalWarehouseLumber> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = """
        |SELECT * FROM lumbers_warehouse
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
      val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
      val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "is_dirty")
      val _result: MutableList<LocalWarehouseLumber> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalWarehouseLumber
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmpIsDirty: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp_1 != 0
        _item = LocalWarehouseLumber(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus,_tmpIsDirty)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-row read as observeById, but a missing id yields null instead of throwing.
   */
  public override suspend fun getById(lumberId: String): LocalWarehouseLumber? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |SELECT * FROM lumbers_warehouse
        |WHERE id = ?
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, lumberId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
      val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
      val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "is_dirty")
      val _result: LocalWarehouseLumber?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmpIsDirty: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp_1 != 0
        _result = LocalWarehouseLumber(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,_tmpNumber,_tmpPricePerUnit,_tmpSyncStatus,_tmpIsDirty)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a write transaction and returns the number of rows the DELETE removed, 0 when no row
   * has that id.
   */
  public override suspend fun deleteById(lumberId: String): Int = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM lumbers_warehouse WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, lumberId)
      _stmt.step()
      // Read straight after step on the same connection, so the count belongs to this DELETE and
      // not to an earlier statement.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row with one statement inside a write transaction, after which observers of
   * lumbers_warehouse re-run and see an empty list; the removed count is not returned.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM lumbers_warehouse"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is supplied from outside; this DAO creates its
     * own Converters when the field is initialised.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
