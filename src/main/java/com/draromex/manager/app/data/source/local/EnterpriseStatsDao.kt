/*
 * Declares the Room queries for a cache of enterprise statistics kept per date range. Rows are
 * written with replace-on-conflict, looked up and deleted by an exact start and end date pair, and
 * pruned by their lastUpdated value.
 */
package com.draromex.manager.app.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.draromex.manager.app.data.source.local.entities.EnterpriseStatsCacheEntity

import java.time.LocalDate

@Dao
interface EnterpriseStatsDao {
    // Сохранить или обновить данные предприятия
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: EnterpriseStatsCacheEntity)

    // Получить данные предприятия за конкретный период
    @Query("SELECT * FROM enterprise_stats_cache WHERE startDate = :start AND endDate = :end LIMIT 1")
    suspend fun getByPeriod(start: LocalDate, end: LocalDate): EnterpriseStatsCacheEntity?

    // Очистка
    @Query("DELETE FROM enterprise_stats_cache WHERE startDate = :start AND endDate = :end")
    suspend fun deleteByPeriod(start: LocalDate, end: LocalDate)

    /**
     * Removes cache rows whose lastUpdated is strictly below the given value, so a row stamped
     * exactly at that value is kept.
     */
    @Query("DELETE FROM enterprise_stats_cache WHERE lastUpdated < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long)
}
