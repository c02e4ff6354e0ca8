package com.draromex.manager.app.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torbero.manager.app.data.source.local.Converters
import com.draromex.manager.app.data.source.local.entities.EnterpriseStatsCacheEntity

import java.time.LocalDate

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER"])
public class EnterpriseStatsDao_Impl(
  __db: RoomDatabase,
) : EnterpriseStatsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEnterpriseStatsCacheEntity: EntityInsertAdapter<EnterpriseStatsCacheEntity>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfEnterpriseStatsCacheEntity = object : EntityInsertAdapter<EnterpriseStatsCacheEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `enterprise_stats_cache` (`id`,`startDate`,`endDate`,`periodDisplay`,`sawmill`,`master`,`woodReceipt`,`woodSawing`,`boardVolume`,`boardCount`,`outputCoefficient`,`totalWood`,`totalCars`,`hasDetails`,`totalRevenue`,`soldBoardVolume`,`soldBoardCount`,`salesCount`,`salesCountWithIndividuals`,`lastUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EnterpriseStatsCacheEntity) {
        statement.bindLong(1, entity.id)
        val _tmpStartDate: String? = __converters.fromLocalDate(entity.startDate)
        if (_tmpStartDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStartDate)
        }
        val _tmpEndDate: String? = __converters.fromLocalDate(entity.endDate)
        if (_tmpEndDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEndDate)
        }
        statement.bindText(4, entity.periodDisplay)
        statement.bindText(5, entity.sawmill)
        statement.bindText(6, entity.master)
        statement.bindDouble(7, entity.woodReceipt.toDouble())
        statement.bindDouble(8, entity.woodSawing.toDouble())
        statement.bindDouble(9, entity.boardVolume.toDouble())
        statement.bindLong(10, entity.boardCount.toLong())
        statement.bindDouble(11, entity.outputCoefficient.toDouble())
        statement.bindDouble(12, entity.totalWood.toDouble())
        statement.bindLong(13, entity.totalCars.toLong())
        val _tmp: Int = if (entity.hasDetails) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindDouble(15, entity.totalRevenue.toDouble())
        statement.bindDouble(16, entity.soldBoardVolume.toDouble())
        statement.bindLong(17, entity.soldBoardCount.toLong())
        statement.bindLong(18, entity.salesCount.toLong())
        statement.bindLong(19, entity.salesCountWithIndividuals.toLong())
        statement.bindLong(20, entity.lastUpdated)
      }
    }
  }

  public override suspend fun insert(entity: EnterpriseStatsCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEnterpriseStatsCacheEntity.insert(_connection, entity)
  }

  public override suspend fun getByPeriod(start: LocalDate, end: LocalDate): EnterpriseStatsCacheEntity? {
    val _sql: String = "SELECT * FROM enterprise_stats_cache WHERE startDate = ? AND endDate = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpStartDate: String? = __converters.fromLocalDate(start)
        if (_tmpStartDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpStartDate)
        }
        _argIndex = 2
        val _tmpEndDate: String? = __converters.fromLocalDate(end)
        if (_tmpEndDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpEndDate)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfPeriodDisplay: Int = getColumnIndexOrThrow(_stmt, "periodDisplay")
        val _columnIndexOfSawmill: Int = getColumnIndexOrThrow(_stmt, "sawmill")
        val _columnIndexOfMaster: Int = getColumnIndexOrThrow(_stmt, "master")
        val _columnIndexOfWoodReceipt: Int = getColumnIndexOrThrow(_stmt, "woodReceipt")
        val _columnIndexOfWoodSawing: Int = getColumnIndexOrThrow(_stmt, "woodSawing")
        val _columnIndexOfBoardVolume: Int = getColumnIndexOrThrow(_stmt, "boardVolume")
        val _columnIndexOfBoardCount: Int = getColumnIndexOrThrow(_stmt, "boardCount")
        val _columnIndexOfOutputCoefficient: Int = getColumnIndexOrThrow(_stmt,
            "outputCoefficient")
        val _columnIndexOfTotalWood: Int = getColumnIndexOrThrow(_stmt, "totalWood")
        val _columnIndexOfTotalCars: Int = getColumnIndexOrThrow(_stmt, "totalCars")
        val _columnIndexOfHasDetails: Int = getColumnIndexOrThrow(_stmt, "hasDetails")
        val _columnIndexOfTotalRevenue: Int = getColumnIndexOrThrow(_stmt, "totalRevenue")
        val _columnIndexOfSoldBoardVolume: Int = getColumnIndexOrThrow(_stmt, "soldBoardVolume")
        val _columnIndexOfSoldBoardCount: Int = getColumnIndexOrThrow(_stmt, "soldBoardCount")
        val _columnIndexOfSalesCount: Int = getColumnIndexOrThrow(_stmt, "salesCount")
        val _columnIndexOfSalesCountWithIndividuals: Int = getColumnIndexOrThrow(_stmt,
            "salesCountWithIndividuals")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: EnterpriseStatsCacheEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStartDate_1: LocalDate
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmp_1: LocalDate? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpStartDate_1 = _tmp_1
          }
          val _tmpEndDate_1: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndDate)
          }
          val _tmp_3: LocalDate? = __converters.toLocalDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpEndDate_1 = _tmp_3
          }
          val _tmpPeriodDisplay: String
          _tmpPeriodDisplay = _stmt.getText(_columnIndexOfPeriodDisplay)
          val _tmpSawmill: String
          _tmpSawmill = _stmt.getText(_columnIndexOfSawmill)
          val _tmpMaster: String
          _tmpMaster = _stmt.getText(_columnIndexOfMaster)
          val _tmpWoodReceipt: Float
          _tmpWoodReceipt = _stmt.getDouble(_columnIndexOfWoodReceipt).toFloat()
          val _tmpWoodSawing: Float
          _tmpWoodSawing = _stmt.getDouble(_columnIndexOfWoodSawing).toFloat()
          val _tmpBoardVolume: Float
          _tmpBoardVolume = _stmt.getDouble(_columnIndexOfBoardVolume).toFloat()
          val _tmpBoardCount: Int
          _tmpBoardCount = _stmt.getLong(_columnIndexOfBoardCount).toInt()
          val _tmpOutputCoefficient: Float
          _tmpOutputCoefficient = _stmt.getDouble(_columnIndexOfOutputCoefficient).toFloat()
          val _tmpTotalWood: Float
          _tmpTotalWood = _stmt.getDouble(_columnIndexOfTotalWood).toFloat()
          val _tmpTotalCars: Int
          _tmpTotalCars = _stmt.getLong(_columnIndexOfTotalCars).toInt()
          val _tmpHasDetails: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasDetails).toInt()
          _tmpHasDetails = _tmp_4 != 0
          val _tmpTotalRevenue: Float
          _tmpTotalRevenue = _stmt.getDouble(_columnIndexOfTotalRevenue).toFloat()
          val _tmpSoldBoardVolume: Float
          _tmpSoldBoardVolume = _stmt.getDouble(_columnIndexOfSoldBoardVolume).toFloat()
          val _tmpSoldBoardCount: Int
          _tmpSoldBoardCount = _stmt.getLong(_columnIndexOfSoldBoardCount).toInt()
          val _tmpSalesCount: Int
          _tmpSalesCount = _stmt.getLong(_columnIndexOfSalesCount).toInt()
          val _tmpSalesCountWithIndividuals: Int
          _tmpSalesCountWithIndividuals = _stmt.getLong(_columnIndexOfSalesCountWithIndividuals).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = EnterpriseStatsCacheEntity(
            id = _tmpId,
            startDate = _tmpStartDate_1,
            endDate = _tmpEndDate_1,
            periodDisplay = _tmpPeriodDisplay,
            sawmill = _tmpSawmill,
            master = _tmpMaster,
            woodReceipt = _tmpWoodReceipt,
            woodSawing = _tmpWoodSawing,
            boardVolume = _tmpBoardVolume,
            boardCount = _tmpBoardCount,
            outputCoefficient = _tmpOutputCoefficient,
            totalWood = _tmpTotalWood,
            totalCars = _tmpTotalCars,
            hasDetails = _tmpHasDetails,
            totalRevenue = _tmpTotalRevenue,
            soldBoardVolume = _tmpSoldBoardVolume,
            soldBoardCount = _tmpSoldBoardCount,
            salesCount = _tmpSalesCount,
            salesCountWithIndividuals = _tmpSalesCountWithIndividuals,
            lastUpdated = _tmpLastUpdated,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOlderThan(timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM enterprise_stats_cache WHERE lastUpdated < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByPeriod(start: LocalDate, end: LocalDate): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM enterprise_stats_cache WHERE startDate = ? AND endDate = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpStartDate: String? = __converters.fromLocalDate(start)
      if (_tmpStartDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpStartDate)
      }
      _argIndex = 2
      val _tmpEndDate: String? = __converters.fromLocalDate(end)
      if (_tmpEndDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpEndDate)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
