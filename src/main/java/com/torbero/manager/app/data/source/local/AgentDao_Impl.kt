package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.AgentDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AgentDao_Impl(
  __db: RoomDatabase,
) : AgentDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfAgentDbEntity: EntityUpsertAdapter<AgentDbEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfAgentDbEntity = EntityUpsertAdapter<AgentDbEntity>(object : EntityInsertAdapter<AgentDbEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `agents` (`id`,`agent_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AgentDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.agentName)
      }
    }, object : EntityDeleteOrUpdateAdapter<AgentDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `agents` SET `id` = ?,`agent_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AgentDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.agentName)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(entities: List<AgentDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAgentDbEntity.upsert(_connection, entities)
  }

  public override suspend fun getAgentById(agent_id: String): AgentDbEntity? {
    val _sql: String = "SELECT * FROM agents WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, agent_id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAgentName: Int = getColumnIndexOrThrow(_stmt, "agent_name")
        val _result: AgentDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAgentName: String
          _tmpAgentName = _stmt.getText(_columnIndexOfAgentName)
          _result = AgentDbEntity(_tmpId,_tmpAgentName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllAgents(): Flow<List<AgentDbEntity>> {
    val _sql: String = "SELECT * FROM agents"
    return createFlow(__db, false, arrayOf("agents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAgentName: Int = getColumnIndexOrThrow(_stmt, "agent_name")
        val _result: MutableList<AgentDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AgentDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAgentName: String
          _tmpAgentName = _stmt.getText(_columnIndexOfAgentName)
          _item = AgentDbEntity(_tmpId,_tmpAgentName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAgentIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM agents WHERE agent_name = ?"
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

  public override suspend fun getFirstAgentId(): String? {
    val _sql: String = "SELECT id FROM agents"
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
