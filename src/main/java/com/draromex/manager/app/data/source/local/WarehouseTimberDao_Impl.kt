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
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.draromex.manager.app.data.source.local.entities.LocalWarehouseTimber

import java.time.LocalDate
import java.time.LocalDateTime

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WarehouseTimberDao_Impl public constructor(
  __db: RoomDatabase,
) : WarehouseTimberDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocalWarehouseTimber: EntityInsertAdapter<LocalWarehouseTimber>

  private val __converters: Converters = Converters()

  private val __upsertAdapterOfLocalWarehouseTimber: EntityUpsertAdapter<LocalWarehouseTimber>
  init {
    this.__db = __db
    this.__insertAdapterOfLocalWarehouseTimber = object : EntityInsertAdapter<LocalWarehouseTimber>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `timbers_warehouse` (`id`,`length`,`diameter`,`variety_id`,`quantity`,`last_updated`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalWarehouseTimber) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.length.toDouble())
        statement.bindLong(3, entity.diameter.toLong())
        statement.bindText(4, entity.varietyId)
        statement.bindLong(5, entity.quantity.toLong())
        val _tmp: String? = __converters.fromLocalDateTime(entity.lastUpdated)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(8, entity.version.toLong())
      }
    }
    this.__upsertAdapterOfLocalWarehouseTimber = EntityUpsertAdapter<LocalWarehouseTimber>(object : EntityInsertAdapter<LocalWarehouseTimber>() {
      protected override fun createQuery(): String = "INSERT INTO `timbers_warehouse` (`id`,`length`,`diameter`,`variety_id`,`quantity`,`last_updated`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalWarehouseTimber) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.length.toDouble())
        statement.bindLong(3, entity.diameter.toLong())
        statement.bindText(4, entity.varietyId)
        statement.bindLong(5, entity.quantity.toLong())
        val _tmp: String? = __converters.fromLocalDateTime(entity.lastUpdated)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(8, entity.version.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalWarehouseTimber>() {
      protected override fun createQuery(): String = "UPDATE `timbers_warehouse` SET `id` = ?,`length` = ?,`diameter` = ?,`variety_id` = ?,`quantity` = ?,`last_updated` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalWarehouseTimber) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.length.toDouble())
        statement.bindLong(3, entity.diameter.toLong())
        statement.bindText(4, entity.varietyId)
        statement.bindLong(5, entity.quantity.toLong())
        val _tmp: String? = __converters.fromLocalDateTime(entity.lastUpdated)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(8, entity.version.toLong())
        statement.bindText(9, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(items: List<LocalWarehouseTimber>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalWarehouseTimber.insert(_connection, items)
  }

  public override suspend fun upsert(timber: LocalWarehouseTimber): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalWarehouseTimber.upsert(_connection, timber)
  }

  public override fun observeAll(): Flow<List<LocalWarehouseTimber>> {
    val _sql: String = "SELECT * FROM timbers_warehouse"
    return createFlow(__db, false, arrayOf("timbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByFilter(
    length: Float,
    treeTypeId: String,
  ): Flow<List<LocalWarehouseTimber>> {
    val _sql: String = "SELECT * FROM timbers_warehouse WHERE length = ? AND variety_id = ?"
    return createFlow(__db, false, arrayOf("timbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, length.toDouble())
        _argIndex = 2
        _stmt.bindText(_argIndex, treeTypeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllBeforeLocalDate(targetLocalDate: LocalDate?):
      Flow<List<LocalWarehouseTimber>> {
    val _sql: String = "SELECT * FROM timbers_warehouse WHERE last_updated <= ?"
    return createFlow(__db, false, arrayOf("timbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_2: LocalDateTime? = __converters.toLocalDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeById(timberId: String): Flow<LocalWarehouseTimber> {
    val _sql: String = """
        |SELECT * FROM timbers_warehouse
        |WHERE id = ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("timbers_warehouse")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.draromex.manager.app.`data`.source.local.entities.LocalWarehouseTimber>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<LocalWarehouseTimber> {
    val _sql: String = """
        |SELECT * FROM timbers_warehouse
        |
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllAfterLocalDate(targetLocalDate: LocalDate?):
      List<LocalWarehouseTimber> {
    val _sql: String = """
        |SELECT * FROM timbers_warehouse
        |WHERE last_updated >= ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_2: LocalDateTime? = __converters.toLocalDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllBeforeLocalDate(targetLocalDate: LocalDate?):
      List<LocalWarehouseTimber> {
    val _sql: String = """
        |SELECT * FROM timbers_warehouse
        |WHERE last_updated <= ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalWarehouseTimber> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalWarehouseTimber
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_2: LocalDateTime? = __converters.toLocalDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_2
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(timberId: String): LocalWarehouseTimber? {
    val _sql: String = """
        |SELECT * FROM timbers_warehouse
        |WHERE id = ?
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timberId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfDiameter: Int = getColumnIndexOrThrow(_stmt, "diameter")
        val _columnIndexOfVarietyId: Int = getColumnIndexOrThrow(_stmt, "variety_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalWarehouseTimber?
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
          val _tmpLastUpdated: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_1
          }
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result =
              LocalWarehouseTimber(_tmpId,_tmpLength,_tmpDiameter,_tmpVarietyId,_tmpQuantity,_tmpLastUpdated,_tmpSyncStatus,_tmpVersion)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM timbers_warehouse"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteById(timberId: String): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM timbers_warehouse WHERE id = ?"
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

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM timbers_warehouse"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
