package com.draromex.manager.app.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProviderDao_Impl(
  __db: RoomDatabase,
) : ProviderDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProviderDbEntity: EntityInsertAdapter<ProviderDbEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfProviderDbEntity = object : EntityInsertAdapter<ProviderDbEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `providers` (`id`,`provider_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProviderDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.providerName)
      }
    }
  }

  public override suspend fun upsertAll(entities: List<ProviderDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProviderDbEntity.insert(_connection, entities)
  }

  public override fun observeAllProviders(): Flow<List<ProviderDbEntity>> {
    val _sql: String = "SELECT * FROM providers ORDER BY provider_name ASC"
    return createFlow(__db, false, arrayOf("providers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProviderName: Int = getColumnIndexOrThrow(_stmt, "provider_name")
        val _result: MutableList<ProviderDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProviderDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProviderName: String
          _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
          _item = ProviderDbEntity(_tmpId,_tmpProviderName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProviderIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM providers WHERE provider_name = ? LIMIT 1"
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

  public override suspend fun getProviderById(provider_id: String): ProviderDbEntity? {
    val _sql: String = "SELECT * FROM providers WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, provider_id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProviderName: Int = getColumnIndexOrThrow(_stmt, "provider_name")
        val _result: ProviderDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProviderName: String
          _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
          _result = ProviderDbEntity(_tmpId,_tmpProviderName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstProviderId(): String? {
    val _sql: String = "SELECT id FROM providers ORDER BY provider_name ASC LIMIT 1"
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
