package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.UsersDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfUsersDbEntity: EntityUpsertAdapter<UsersDbEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfUsersDbEntity = EntityUpsertAdapter<UsersDbEntity>(object : EntityInsertAdapter<UsersDbEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `users` (`id`,`user_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UsersDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.resultName)
      }
    }, object : EntityDeleteOrUpdateAdapter<UsersDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `users` SET `id` = ?,`user_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsersDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.resultName)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(entities: List<UsersDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUsersDbEntity.upsert(_connection, entities)
  }

  public override fun observeAllUsers(): Flow<List<UsersDbEntity>> {
    val _sql: String = "SELECT * FROM users"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfResultName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _result: MutableList<UsersDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UsersDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpResultName: String
          _tmpResultName = _stmt.getText(_columnIndexOfResultName)
          _item = UsersDbEntity(_tmpId,_tmpResultName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAgentIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM users WHERE user_name = ? LIMIT 1"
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
