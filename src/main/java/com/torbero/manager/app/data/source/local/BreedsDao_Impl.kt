package com.torbero.manager.app.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BreedsDao_Impl(
  __db: RoomDatabase,
) : BreedsDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfBreedsDbEntity: EntityUpsertAdapter<BreedsDbEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfBreedsDbEntity = EntityUpsertAdapter<BreedsDbEntity>(object : EntityInsertAdapter<BreedsDbEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `breeds` (`id`,`breed_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BreedsDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.breedName)
      }
    }, object : EntityDeleteOrUpdateAdapter<BreedsDbEntity>() {
      protected override fun createQuery(): String = "UPDATE `breeds` SET `id` = ?,`breed_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BreedsDbEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.breedName)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsertAll(entities: List<BreedsDbEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBreedsDbEntity.upsert(_connection, entities)
  }

  public override suspend fun getBreedById(breed_id: String): BreedsDbEntity? {
    val _sql: String = "SELECT * FROM breeds WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, breed_id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBreedName: Int = getColumnIndexOrThrow(_stmt, "breed_name")
        val _result: BreedsDbEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBreedName: String
          _tmpBreedName = _stmt.getText(_columnIndexOfBreedName)
          _result = BreedsDbEntity(_tmpId,_tmpBreedName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstBreedId(): String? {
    val _sql: String = "SELECT id FROM breeds"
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

  public override fun observeAllBreeds(): Flow<List<BreedsDbEntity>> {
    val _sql: String = "SELECT * FROM breeds"
    return createFlow(__db, false, arrayOf("breeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBreedName: Int = getColumnIndexOrThrow(_stmt, "breed_name")
        val _result: MutableList<BreedsDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BreedsDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBreedName: String
          _tmpBreedName = _stmt.getText(_columnIndexOfBreedName)
          _item = BreedsDbEntity(_tmpId,_tmpBreedName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBreedIdByName(name: String): String? {
    val _sql: String = "SELECT id FROM breeds WHERE breed_name = ?"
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
