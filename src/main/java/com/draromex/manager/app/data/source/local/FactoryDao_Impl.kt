package com.draromex.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FactoryDao_Impl(
  __db: RoomDatabase,
) : FactoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFactoryDbEntity: EntityInsertAdapter<FactoryDbEntity>

  private val __updateAdapterOfFactoryDbEntity: EntityDeleteOrUpdateAdapter<FactoryDbEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFactoryDbEntity = object : EntityInsertAdapter<FactoryDbEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `factories` (`id`,`factory_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FactoryDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.factoryName)
      }
    }
    this.__updateAdapterOfFactoryDbEntity = object : EntityDeleteOrUpdateAdapter<FactoryDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `factories` SET `id` = ?,`factory_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FactoryDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.factoryName)
        statement.bindText(3, entity.id)
      }
    }
  }

  public override suspend fun upsertAll(entities: List<FactoryDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFactoryDbEntity.insert(_connection, entities)
  }

  public override suspend fun update(factory: FactoryDbEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfFactoryDbEntity.handle(_connection, factory)
  }

  public override fun observeAllFactories(): Flow<List<FactoryDbEntity>> {
    val _sql: String = "SELECT * FROM factories ORDER BY factory_name ASC"
    return createFlow(__db, false, arrayOf("factories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFactoryName: Int = getColumnIndexOrThrow(_stmt, "factory_name")
        val _result: MutableList<FactoryDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FactoryDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFactoryName: String
          _tmpFactoryName = _stmt.getText(_columnIndexOfFactoryName)
          _item = FactoryDbEntity(_tmpId,_tmpFactoryName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): FactoryDbEntity? {
    val _sql: String = "SELECT * FROM factories WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFactoryName: Int = getColumnIndexOrThrow(_stmt, "factory_name")
        val _result: FactoryDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFactoryName: String
          _tmpFactoryName = _stmt.getText(_columnIndexOfFactoryName)
          _result = FactoryDbEntity(_tmpId,_tmpFactoryName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstFactoryId(): String? {
    val _sql: String = "SELECT id FROM factories ORDER BY factory_name ASC LIMIT 1"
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

  public override suspend fun getMasterIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM factories WHERE factory_name = ? LIMIT 1"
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
