package com.draromex.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.MasterDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MasterDao_Impl(
  __db: RoomDatabase,
) : MasterDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMasterDbEntity: EntityInsertAdapter<MasterDbEntity>

  private val __updateAdapterOfMasterDbEntity: EntityDeleteOrUpdateAdapter<MasterDbEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMasterDbEntity = object : EntityInsertAdapter<MasterDbEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `masters` (`id`,`master_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MasterDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.masterName)
      }
    }
    this.__updateAdapterOfMasterDbEntity = object : EntityDeleteOrUpdateAdapter<MasterDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `masters` SET `id` = ?,`master_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MasterDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.masterName)
        statement.bindText(3, entity.id)
      }
    }
  }

  public override suspend fun upsertAll(entities: List<MasterDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMasterDbEntity.insert(_connection, entities)
  }

  public override suspend fun update(master: MasterDbEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMasterDbEntity.handle(_connection, master)
  }

  public override fun observeAllMasters(): Flow<List<MasterDbEntity>> {
    val _sql: String = "SELECT * FROM masters ORDER BY master_name ASC"
    return createFlow(__db, false, arrayOf("masters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMasterName: Int = getColumnIndexOrThrow(_stmt, "master_name")
        val _result: MutableList<MasterDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MasterDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMasterName: String
          _tmpMasterName = _stmt.getText(_columnIndexOfMasterName)
          _item = MasterDbEntity(_tmpId,_tmpMasterName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMasterIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM masters WHERE master_name = ? LIMIT 1"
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

  public override suspend fun getById(id: String): MasterDbEntity? {
    val _sql: String = "SELECT * FROM masters WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMasterName: Int = getColumnIndexOrThrow(_stmt, "master_name")
        val _result: MasterDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMasterName: String
          _tmpMasterName = _stmt.getText(_columnIndexOfMasterName)
          _result = MasterDbEntity(_tmpId,_tmpMasterName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstMasterId(): String? {
    val _sql: String = "SELECT id FROM masters ORDER BY master_name ASC LIMIT 1"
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
