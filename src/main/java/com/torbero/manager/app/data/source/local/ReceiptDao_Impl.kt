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
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import java.time.LocalDate
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReceiptDao_Impl(
  __db: RoomDatabase,
) : ReceiptDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfLocalReceipt: EntityUpsertAdapter<LocalReceipt>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__upsertAdapterOfLocalReceipt = EntityUpsertAdapter<LocalReceipt>(object : EntityInsertAdapter<LocalReceipt>() {
      protected override fun createQuery(): String = "INSERT INTO `receipts` (`id`,`owner_id`,`car_number`,`user_id`,`provider_id`,`carrier_id`,`date`,`content_volume`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalReceipt) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.ownerId)
        statement.bindText(3, entity.carNumber)
        statement.bindText(4, entity.userId)
        statement.bindText(5, entity.providerId)
        statement.bindText(6, entity.carrierId)
        val _tmpDate: String? = __converters.fromLocalDate(entity.date)
        if (_tmpDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDate)
        }
        statement.bindDouble(8, entity.contentVolume.toDouble())
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(10, entity.version.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<LocalReceipt>() {
      protected override fun createQuery(): String = "UPDATE `receipts` SET `id` = ?,`owner_id` = ?,`car_number` = ?,`user_id` = ?,`provider_id` = ?,`carrier_id` = ?,`date` = ?,`content_volume` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalReceipt) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.ownerId)
        statement.bindText(3, entity.carNumber)
        statement.bindText(4, entity.userId)
        statement.bindText(5, entity.providerId)
        statement.bindText(6, entity.carrierId)
        val _tmpDate: String? = __converters.fromLocalDate(entity.date)
        if (_tmpDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDate)
        }
        statement.bindDouble(8, entity.contentVolume.toDouble())
        statement.bindText(9, __converters.fromSyncStatus(entity.syncStatus))
        statement.bindLong(10, entity.version.toLong())
        statement.bindText(11, entity.id)
      }
    })
  }

  public override suspend fun upsert(receipt: LocalReceipt): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalReceipt.upsert(_connection, receipt)
  }

  public override suspend fun upsertAll(receipts: List<LocalReceipt>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLocalReceipt.upsert(_connection, receipts)
  }

  public override suspend fun getIdsBySyncStatus(syncStatus: SyncStatus): List<String> {
    val _sql: String = "SELECT id FROM receipts WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
        val _result: MutableList<String> = mutableListOf()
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

  public override suspend fun getIdsBySyncStatusNo(syncStatus: SyncStatus): List<String> {
    val _sql: String = "SELECT id FROM receipts WHERE sync_status != ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
        val _result: MutableList<String> = mutableListOf()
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

  public override fun observeAll(excludedStatuses: SyncStatus): Flow<List<LocalReceipt>> {
    val _sql: String = "SELECT * FROM receipts WHERE sync_status != ?\n"
    return createFlow(__db, false, arrayOf("receipts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalReceipt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): Flow<List<LocalReceipt>> {
    val _sql: String = "SELECT * FROM receipts\nWHERE date = ? AND sync_status != ?"
    return createFlow(__db, false, arrayOf("receipts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __converters.fromLocalDate(targetLocalDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalReceipt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LocalReceipt> {
    val _sql: String = "SELECT * FROM receipts WHERE sync_status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalReceipt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeById(receiptId: String): Flow<LocalReceipt> {
    val _sql: String = "SELECT * FROM receipts\nWHERE receipts.id = ?"
    return createFlow(__db, false, arrayOf("receipts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalReceipt
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.torbero.manager.app.`data`.source.local.entities.LocalReceipt>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(excludedStatuses: SyncStatus): List<LocalReceipt> {
    val _sql: String = "SELECT * FROM receipts WHERE sync_status != ?\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalReceipt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(receiptId: String): LocalReceipt? {
    val _sql: String = "SELECT * FROM receipts\nWHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: LocalReceipt?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_2)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllByLocalDate(targetLocalDate: LocalDate, excludedStatuses: SyncStatus): List<LocalReceipt> {
    val _sql: String = "SELECT * FROM receipts\nWHERE date = ? AND sync_status != ?"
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
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(excludedStatuses))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
        val _columnIndexOfCarrierId: Int = getColumnIndexOrThrow(_stmt, "carrier_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContentVolume: Int = getColumnIndexOrThrow(_stmt, "content_volume")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<LocalReceipt> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalReceipt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpCarNumber: String
          _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpCarrierId: String
          _tmpCarrierId = _stmt.getText(_columnIndexOfCarrierId)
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
          val _tmpContentVolume: Float
          _tmpContentVolume = _stmt.getDouble(_columnIndexOfContentVolume).toFloat()
          val _tmpSyncStatus: SyncStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = LocalReceipt(_tmpId,_tmpOwnerId,_tmpCarNumber,_tmpUserId,_tmpProviderId,_tmpCarrierId,_tmpDate,_tmpContentVolume,_tmpSyncStatus,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(receiptIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM receipts WHERE id IN (")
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

  public override suspend fun deleteById(receiptId: String): Int {
    val _sql: String = "DELETE FROM receipts WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM receipts"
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
