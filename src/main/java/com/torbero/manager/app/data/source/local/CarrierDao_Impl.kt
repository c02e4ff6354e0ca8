package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CarrierDao_Impl(
  __db: RoomDatabase,
) : CarrierDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfCarrierDbEntity: EntityUpsertAdapter<CarrierDbEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfCarrierDbEntity = EntityUpsertAdapter<CarrierDbEntity>(object : EntityInsertAdapter<CarrierDbEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `carriers` (`id`,`carrier_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CarrierDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.carrierName)
      }
    }, object : EntityDeleteOrUpdateAdapter<CarrierDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `carriers` SET `id` = ?,`carrier_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CarrierDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.carrierName)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(entities: List<CarrierDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCarrierDbEntity.upsert(_connection, entities)
  }

  public override suspend fun getCarrierById(carrier_id: String): CarrierDbEntity? {
    val _sql: String = "SELECT * FROM carriers WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, carrier_id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarrierName: Int = getColumnIndexOrThrow(_stmt, "carrier_name")
        val _result: CarrierDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCarrierName: String
          _tmpCarrierName = _stmt.getText(_columnIndexOfCarrierName)
          _result = CarrierDbEntity(_tmpId,_tmpCarrierName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllCarriers(): Flow<List<CarrierDbEntity>> {
    val _sql: String = "SELECT * FROM carriers"
    return createFlow(__db, false, arrayOf("carriers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarrierName: Int = getColumnIndexOrThrow(_stmt, "carrier_name")
        val _result: MutableList<CarrierDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CarrierDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCarrierName: String
          _tmpCarrierName = _stmt.getText(_columnIndexOfCarrierName)
          _item = CarrierDbEntity(_tmpId,_tmpCarrierName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCarrierIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM carriers WHERE carrier_name = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstCarrierId(): String? {
    val _sql: String = "SELECT id FROM carriers"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
