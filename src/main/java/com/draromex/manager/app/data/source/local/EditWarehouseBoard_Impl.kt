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
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationBoard

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EditWarehouseBoard_Impl(
  __db: RoomDatabase,
) : EditWarehouseBoard {
  private val __converters: Converters = Converters()

  private val __db: RoomDatabase

  private val __upsertAdapterOfWarehouseOperationBoard: EntityUpsertAdapter<WarehouseOperationBoard>
  init {
    this.__db = __db
    this.__upsertAdapterOfWarehouseOperationBoard = EntityUpsertAdapter<WarehouseOperationBoard>(object : EntityInsertAdapter<WarehouseOperationBoard>() {
      protected override fun createQuery(): String = "INSERT INTO `warehouse_operations_board` (`id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`operation_type`,`sync_status`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WarehouseOperationBoard) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyId)
        statement.bindText(3, entity.breedId)
        statement.bindDouble(4, entity.height.toDouble())
        statement.bindDouble(5, entity.width.toDouble())
        statement.bindDouble(6, entity.length.toDouble())
        statement.bindLong(7, entity.number.toLong())
        statement.bindText(8, __OperationType_enumToString(entity.operationType))
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
      }
    }, object : EntityDeleteOrUpdateAdapter<WarehouseOperationBoard>() {
      protected override fun createQuery(): String = "UPDATE `warehouse_operations_board` SET `id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`operation_type` = ?,`sync_status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WarehouseOperationBoard) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyId)
        statement.bindText(3, entity.breedId)
        statement.bindDouble(4, entity.height.toDouble())
        statement.bindDouble(5, entity.width.toDouble())
        statement.bindDouble(6, entity.length.toDouble())
        statement.bindLong(7, entity.number.toLong())
        statement.bindText(8, __OperationType_enumToString(entity.operationType))
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindText(10, entity.id)
      }
    })
  }

  public override suspend fun upsert(board: WarehouseOperationBoard): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfWarehouseOperationBoard.upsert(_connection, board)
  }

  public override suspend fun upsertAll(boards: List<WarehouseOperationBoard>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfWarehouseOperationBoard.upsert(_connection, boards)
  }

  public override fun observeAll(): Flow<List<WarehouseOperationBoard>> {
    val _sql: String = "SELECT * FROM warehouse_operations_board"
    return createFlow(__db, false, arrayOf("warehouse_operations_board")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationBoard> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationBoard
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
          val _tmpOperationType: OperationType
          _tmpOperationType = __OperationType_stringToEnum(_stmt.getText(_columnIndexOfOperationType))
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = WarehouseOperationBoard(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,
              _tmpNumber,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<WarehouseOperationBoard> {
    val _sql: String = "SELECT * FROM warehouse_operations_board WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationBoard> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationBoard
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
          val _tmpOperationType: OperationType
          _tmpOperationType = __OperationType_stringToEnum(_stmt.getText(_columnIndexOfOperationType))
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = WarehouseOperationBoard(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,
              _tmpNumber,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeById(boardId: String): Flow<WarehouseOperationBoard> {
    val _sql: String = """
        |SELECT * FROM warehouse_operations_board
        |WHERE id = ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("warehouse_operations_board")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, boardId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: WarehouseOperationBoard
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
          val _tmpOperationType: OperationType
          _tmpOperationType = __OperationType_stringToEnum(_stmt.getText(_columnIndexOfOperationType))
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = WarehouseOperationBoard(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,
              _tmpNumber,_tmpOperationType,_tmpSyncStatus)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.WarehouseOperationBoard>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<WarehouseOperationBoard> {
    val _sql: String = """
        |SELECT * FROM warehouse_operations_board
        |
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<WarehouseOperationBoard> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarehouseOperationBoard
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
          val _tmpOperationType: OperationType
          _tmpOperationType = __OperationType_stringToEnum(_stmt.getText(_columnIndexOfOperationType))
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = WarehouseOperationBoard(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,
              _tmpNumber,_tmpOperationType,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(boardId: String): WarehouseOperationBoard? {
    val _sql: String = """
        |SELECT * FROM warehouse_operations_board
        |WHERE id = ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, boardId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfBreedId: Int = getColumnIndexOrThrow(_stmt, "breed_id")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "lumber_height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "lumber_width")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "lumber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "lumber_number")
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operation_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: WarehouseOperationBoard?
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
          val _tmpOperationType: OperationType
          _tmpOperationType = __OperationType_stringToEnum(_stmt.getText(_columnIndexOfOperationType))
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = WarehouseOperationBoard(_tmpId,_tmpVarietyId,_tmpBreedId,_tmpHeight,_tmpWidth,_tmpLength,
              _tmpNumber,_tmpOperationType,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(boardId: String): Int {
    val _sql: String = "DELETE FROM warehouse_operations_board WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, boardId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM warehouse_operations_board"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __OperationType_enumToString(_value: OperationType): String = when (_value) {
    OperationType.ADD -> "ADD"
    OperationType.REMOVE -> "REMOVE"
  }

  private fun __OperationType_stringToEnum(_value: String): OperationType = when (_value) {
    "ADD" -> OperationType.ADD
    "REMOVE" -> OperationType.REMOVE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
