package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VarietiesDao_Impl(
  __db: RoomDatabase,
) : VarietiesDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfVarietiesDbEntity: EntityUpsertAdapter<VarietiesDbEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfVarietiesDbEntity = EntityUpsertAdapter<VarietiesDbEntity>(object : EntityInsertAdapter<VarietiesDbEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `varieties` (`id`,`variety_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VarietiesDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyName)
      }
    }, object : EntityDeleteOrUpdateAdapter<VarietiesDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `varieties` SET `id` = ?,`variety_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VarietiesDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.varietyName)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(entities: List<VarietiesDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfVarietiesDbEntity.upsert(_connection, entities)
  }

  public override fun observeAllVarieties(): Flow<List<VarietiesDbEntity>> {
    val _sql: String = "SELECT * FROM varieties"
    return createFlow(__db, false, arrayOf("varieties")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyName: Int = getColumnIndexOrThrow(_stmt, "variety_name")
        val _result: MutableList<VarietiesDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VarietiesDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVarietyName: String
          _tmpVarietyName = _stmt.getText(_columnIndexOfVarietyName)
          _item = VarietiesDbEntity(_tmpId,_tmpVarietyName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVarietyIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM varieties WHERE variety_name = ? LIMIT 1"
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

  public override suspend fun getFirstVarietyId(): String? {
    val _sql: String = "SELECT id FROM varieties LIMIT 1"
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

  public override suspend fun getVarietyById(variety_id: String): VarietiesDbEntity? {
    val _sql: String = "SELECT * FROM varieties WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, variety_id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVarietyName: Int = getColumnIndexOrThrow(_stmt, "variety_name")
        val _result: VarietiesDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVarietyName: String
          _tmpVarietyName = _stmt.getText(_columnIndexOfVarietyName)
          _result = VarietiesDbEntity(_tmpId,_tmpVarietyName)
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
