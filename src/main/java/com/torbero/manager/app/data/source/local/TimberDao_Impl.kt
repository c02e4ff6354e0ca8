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

import com.torbero.manager.app.data.source.local.entities.LocalTimber
import com.torbero.manager.app.data.source.local.entities.SyncStatus

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TimberDao_Impl(
  __db: RoomDatabase,
) : TimberDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfLocalTimber: EntityUpsertAdapter<LocalTimber>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__upsertAdapterOfLocalTimber = EntityUpsertAdapter<LocalTimber>(object : EntityInsertAdapter<LocalTimber>() {
      protected override fun createQuery(): String = "INSERT INTO `timbers` (`id`,`receipt_id`,`variety_id`,`timber_diameter`,`timber_length`,`timber_number`,`sync_status`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalTimber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.receiptId)
        statement.bindText(3, entity.varietyId)
        statement.bindLong(4, entity.diameter.toLong())
        statement.bindDouble(5, entity.length.toDouble())
        statement.bindLong(6, entity.number.toLong())
        statement.bindText(7, __converters.fromSyncStatus(entity.syncStatus))
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalTimber>() {
      protected override fun createQuery(): String = "UPDATE `timbers` SET `id` = ?,`receipt_id` = ?,`variety_id` = ?,`timber_diameter` = ?,`timber_length` = ?,`timber_number` = ?,`sync_status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalTimber) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.receiptId)
        statement.bindText(3, entity.varietyId)
        statement.bindLong(4, entity.diameter.toLong())
        statement.bindDouble(5, entity.length.toDouble())
        statement.bindLong(6, entity.number.toLong())
        statement.bindText(7, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindText(8, entity.id)
      }
    })
  }

  public override suspend fun upsert(timber: LocalTimber): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalTimber.upsert(_connection, timber)
  }

  public override suspend fun upsertAll(timbers: List<LocalTimber>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalTimber.upsert(_connection, timbers)
  }

  public override fun observeAll(): Flow<List<LocalTimber>> {
    val _sql: String = "SELECT * FROM timbers\n"
    return createFlow(__db, false, arrayOf("timbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalTimber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeById(timberId: String): Flow<LocalTimber> {
    val _sql: String = "SELECT * FROM timbers\nWHERE timbers.id = ?"
    return createFlow(__db, false, arrayOf("timbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalTimber
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalTimber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByReceiptId(receiptId: String): Flow<List<LocalTimber>> {
    val _sql: String = "SELECT * FROM timbers\nWHERE timbers.receipt_id = ?"
    return createFlow(__db, false, arrayOf("timbers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalTimber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<LocalTimber> {
    val _sql: String = "SELECT * FROM timbers\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalTimber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByReceiptId(receiptId: String): List<LocalTimber> {
    val _sql: String = "SELECT * FROM timbers\nWHERE timbers.receipt_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<LocalTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalTimber
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _item = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(timberId: String): LocalTimber? {
    val _sql: String = "SELECT * FROM timbers\nWHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "timber_diameter")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "timber_length")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "timber_number")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: LocalTimber?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpVarietyId: String
          _tmpVarietyId = _stmt.getText(_columnIndexOfVarietyId)
          val _tmpDiameter: Int
          _tmpDiameter = _stmt.getLong(_columnIndexOfDiameter).toInt()
          val _tmpLength: Float
          _tmpLength = _stmt.getDouble(_columnIndexOfLength).toFloat()
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpSyncStatus: SyncStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp)
          _result = LocalTimber(_tmpId,_tmpReceiptId,_tmpVarietyId,_tmpDiameter,_tmpLength,_tmpNumber,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByReceiptIds(receiptIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM timbers WHERE receipt_id IN (")
    val _inputSize: Int = receiptIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in receiptIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(timberId: String): Int {
    val _sql: String = "DELETE FROM timbers WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timberId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByReceiptId(receiptId: String) {
    val _sql: String = "DELETE FROM timbers WHERE timbers.receipt_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM timbers"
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
