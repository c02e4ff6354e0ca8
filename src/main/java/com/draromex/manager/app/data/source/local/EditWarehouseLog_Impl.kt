/*
 * Implements the EditWarehouseLog contract over Room for the warehouse_operations_log table.
 * Writes go through one upsert adapter or a single prepared DELETE or UPDATE. Reads prepare a
 * SELECT, map each row into a WarehouseOperationLog and close the statement in a finally block.
 * Operation types are stored as their enum names by the two private mapping helpers, and sync
 * statuses are turned to and from text by the shared Converters instance. One-shot calls run
 * inside performSuspending: reads on read-only connections, writes inside a transaction. The
 * observe methods wrap the same kind of query in a Flow that re-runs whenever
 * warehouse_operations_log changes.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.Converters
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class EditWarehouseLog_Impl(
  __db: RoomDatabase,
) : EditWarehouseLog {
  /**
   * Database handle that each query, flow and adapter call in this class goes through; it is
   * assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance serves every SyncStatus conversion, both when binding parameters and
   * when reading the sync_status column, so written and read text stay consistent.
   */
  private val __converters: Converters = Converters()

  /**
   * Pairs an INSERT adapter with an UPDATE-by-id adapter. Room's upsert tries the insert first
   * and, on a unique-key conflict, runs the update with the same entity, so an existing id is
   * overwritten column by column instead of raising.
   */
  private val __upsertAdapterOfWarehouseOperationLog: EntityUpsertAdapter<WarehouseOperationLog>

  init {
    this.__db = __db
    this.__upsertAdapterOfWarehouseOperationLog = EntityUpsertAdapter<WarehouseOperationLog>(object : EntityInsertAdapter<WarehouseOperationLog>() {
      // The column order here fixes bind indexes 1 to 7 in bind below, so adding or moving a
      // column means changing both together.
      protected override fun createQuery(): String = "INSERT INTO `warehouse_operations_log` (`id`,`length`,`diameter`,`variety_id`,`quantity`,`operation_type`,`sync_status`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WarehouseOperationLog) {
        statement.bindText(1, entity.id)
        // Length is a Float on the entity but is bound as a double and read back with toFloat, so
        // values round-trip at float precision.
        statement.bindDouble(2, entity.length.toDouble())
        statement.bindLong(3, entity.diameter.toLong())
        statement.bindText(4, entity.varietyId)
        statement.bindLong(5, entity.quantity.toLong())
        // The operation type is written as its enum name; for example, OperationType.REMOVE is
        // stored as the text REMOVE.
        val _tmp: String = __OperationType_enumToString(entity.operationType)
        statement.bindText(6, _tmp)
        val _tmp_1: String = __converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(7, _tmp_1)
      }
    }, object : EntityDeleteOrUpdateAdapter<WarehouseOperationLog>() {
      // Every column, including id, is set, and the row is matched on id. With parameter 8 equal
      // to parameter 1 the key never changes.
      protected override fun createQuery(): String = "UPDATE `warehouse_operations_log` SET `id` = ?,`length` = ?,`diameter` = ?,`variety_id` = ?,`quantity` = ?,`operation_type` = ?,`sync_status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WarehouseOperationLog) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.length.toDouble())
        statement.bindLong(3, entity.diameter.toLong())
        statement.bindText(4, entity.varietyId)
        statement.bindLong(5, entity.quantity.toLong())
        val _tmp: String = __OperationType_enumToString(entity.operationType)
        statement.bindText(6, _tmp)
        val _tmp_1: String = __converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(7, _tmp_1)
        // Parameter 8 feeds the WHERE clause; binding the same id as parameter 1 limits the update
        // to the row whose key collided on insert.
        statement.bindText(8, entity.id)
      }
    })
  }

  /**
   * Runs in a write transaction: a new id inserts a row, and an existing id replaces that row's
   * other columns.
   */
  public override suspend fun upsert(log: WarehouseOperationLog): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfWarehouseOperationLog.upsert(_connection, log)
  }

  /**
   * The whole list goes through one transaction, so an exception on any entity rolls back the
   * earlier ones too. If two entries share an id, the later one updates the row the earlier one
   * inserted.
   */
  public override suspend fun upsertAll(logs: List<WarehouseOperationLog>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfWarehouseOperationLog.upsert(_connection, logs)
  }

  public override fun observeAll(): Flow<List<WarehouseOperationLog>> {
    val _sql: String = "SELECT * FROM warehouse_operations_log"
    // The table name list drives invalidation. Any write to warehouse_operations_log, including
    // this class's upsert and delete methods, makes the flow re-run the query and emit a fresh
    // list.
    return createFlow(__db, false, arrayOf("warehouse_operations_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query, before stepping, so SELECT *
        // keeps working whatever the table's column order is; a missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationLog> = mutableListOf()
        // Each step advances one row. An empty table ends the loop at once and emits an empty
        // list, not null.
        while (_stmt.step()) {
          val _item: WarehouseOperationLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          // Narrowing the stored double to Float drops precision beyond float range, mirroring how
          // the value was written.
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOperationType)
          // Text in operation_type other than ADD or REMOVE throws IllegalArgumentException here,
          // which fails this emission.
          _tmpOperationType = __OperationType_stringToEnum(_tmp)
          val _tmpSyncStatus: SyncStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
          _item = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read on a read-only connection without a transaction; it returns an empty list when
   * no row has the given status.
   */
  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<WarehouseOperationLog> {
    val _sql: String = "SELECT * FROM warehouse_operations_log WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The status has to be converted exactly as it was written, or the text comparison in
        // WHERE would never match.
        val _tmp: String = __converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOperationType)
          _tmpOperationType = __OperationType_stringToEnum(_tmp_1)
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          _item = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getById, this expects the row to exist. Each emission maps the first matching row, and
   * if none is found the query block throws, so the flow fails once the row is deleted.
   */
  public override fun observeById(logId: String): Flow<WarehouseOperationLog> {
    val _sql: String = "SELECT * FROM warehouse_operations_log\nWHERE id = ?"
    return createFlow(__db, false, arrayOf("warehouse_operations_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, logId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: WarehouseOperationLog
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOperationType)
          _tmpOperationType = __OperationType_stringToEnum(_tmp)
          val _tmpSyncStatus: SyncStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
          _result = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
        } else {
          // Reached when the id has no row, whether at first collection or after a delete triggers
          // a re-run.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.WarehouseOperationLog>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getBySyncStatus, but it re-emits after every change to the table, for example
   * when updateSyncStatus moves rows into or out of the watched status.
   */
  public override fun observeBySyncStatus(syncStatus: SyncStatus): Flow<List<WarehouseOperationLog>> {
    val _sql: String = "SELECT * FROM warehouse_operations_log WHERE sync_status = ?"
    return createFlow(__db, false, arrayOf("warehouse_operations_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOperationType)
          _tmpOperationType = __OperationType_stringToEnum(_tmp_1)
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          _item = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Snapshot of the full table at call time; later writes do not show up in the returned list.
   */
  public override suspend fun getAll(): List<WarehouseOperationLog> {
    val _sql: String = "SELECT * FROM warehouse_operations_log\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOperationType)
          _tmpOperationType = __OperationType_stringToEnum(_tmp)
          val _tmpSyncStatus: SyncStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
          _item = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has the id; only the first row reached by step is mapped.
   */
  public override suspend fun getById(logId: String): WarehouseOperationLog? {
    val _sql: String = "SELECT * FROM warehouse_operations_log\nWHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, logId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: WarehouseOperationLog?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpOperationType: OperationType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOperationType)
          _tmpOperationType = __OperationType_stringToEnum(_tmp)
          val _tmpSyncStatus: SyncStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
          _result = WarehouseOperationLog(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpOperationType,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows deleted, 1 when the id existed and 0 otherwise, read from the
   * connection's change counter right after the step.
   */
  public override suspend fun deleteById(logId: String): Int {
    val _sql: String = "DELETE FROM warehouse_operations_log WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, logId)
        _stmt.step()
        // This has to be read right after the DELETE, on the same connection, because it reports
        // the changes made by the most recent statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with the given sync status regardless of operation type and returns how many
   * rows were removed.
   */
  public override suspend fun deleteByUpdate(syncStatus: SyncStatus): Int {
    val _sql: String = "DELETE FROM warehouse_operations_log WHERE sync_status = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __converters.fromSyncStatus(syncStatus)
        _stmt.bindText(_argIndex, _tmp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table without reporting a count; active observers re-query and get empty lists,
   * while observeById flows fail.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM warehouse_operations_log"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Moves rows of one operation type from status from to status to in a single statement. Rows of
   * the other operation type keep their status.
   */
  public override suspend fun updateSyncStatus(
    from: SyncStatus,
    to: SyncStatus,
    operationType: OperationType,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |    UPDATE warehouse_operations_log
        |      SET sync_status = ? 
        |      WHERE sync_status = ? AND operation_type = ?
        |  
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Parameter order follows the SQL text, not the method signature: to fills the SET
      // placeholder first, then from and operationType fill the WHERE clause.
      var _argIndex: Int = 1
      val _tmp: String = __converters.fromSyncStatus(to)
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 2
      val _tmp_1: String = __converters.fromSyncStatus(from)
      _stmt.bindText(_argIndex, _tmp_1)
      _argIndex = 3
      val _tmp_2: String = __OperationType_enumToString(operationType)
      _stmt.bindText(_argIndex, _tmp_2)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only rows matching both the status and the operation type; passing a status with ADD
   * leaves REMOVE rows with that status in place. No count is returned.
   */
  public override suspend fun deleteBySyncStatus(status: SyncStatus, operationType: OperationType):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM warehouse_operations_log WHERE sync_status = ? AND operation_type = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String = __converters.fromSyncStatus(status)
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 2
      val _tmp_1: String = __OperationType_enumToString(operationType)
      _stmt.bindText(_argIndex, _tmp_1)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when covers both enum values with no else, so adding a value to OperationType stops this
   * from compiling until the new value gets a stored name.
   */
  private fun __OperationType_enumToString(_value: OperationType): String {
    val _result: String = when (_value) {
      OperationType.ADD -> "ADD"
      OperationType.REMOVE -> "REMOVE"
    }
    return _result
  }

  /**
   * Reverses the mapping above. Matching is exact and case-sensitive, so stored text such as add
   * is rejected with IllegalArgumentException.
   */
  private fun __OperationType_stringToEnum(_value: String): OperationType {
    val _result: OperationType = when (_value) {
      "ADD" -> OperationType.ADD
      "REMOVE" -> OperationType.REMOVE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class has to be supplied from outside; Converters is
     * created directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
