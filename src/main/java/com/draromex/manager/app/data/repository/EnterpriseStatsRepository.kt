/*
 * Loads enterprise statistics for a date range, optionally filtered by sawmillId or masterId, from
 * the network data source, and keeps unfiltered results in a local DAO cache keyed by start and
 * end date. getStats first checks isConnected: offline, it answers from the cache or with an error
 * and never calls the api. Online, it calls the api, refreshes the cache on success, and otherwise
 * falls back to the cache. mapResponseToCache flattens the nested response into one cache entity,
 * and mapCacheToResponse rebuilds the nested response from it. Failures come back as
 * NetworkResult.Error values instead of being thrown.
 */
package com.draromex.manager.app.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.torbero.manager.app.data.source.network.retrofit.EnterpriseStatsResponse
import com.torbero.manager.app.data.source.network.retrofit.ForAcNetworkDataSource
import com.torbero.manager.app.data.source.network.retrofit.IncomesSection
import com.torbero.manager.app.data.source.network.retrofit.SalesSection
import com.torbero.manager.app.data.source.network.retrofit.StatsSection
import com.draromex.manager.app.data.source.local.EnterpriseStatsDao
import com.draromex.manager.app.data.source.local.entities.EnterpriseStatsCacheEntity
import com.draromex.manager.app.util.NetworkResult
import com.draromex.manager.app.util.isSuccessful
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for enterprise statistics with offline support
 */
@Singleton
class EnterpriseStatsRepository @Inject constructor(
    private val api: ForAcNetworkDataSource,
    private val dao: EnterpriseStatsDao,
    @ApplicationContext private val context: Context
) {

    /**
     * Only Wi-Fi, cellular or Ethernet transport on the active network counts as connected. With
     * no active network or no capabilities, the safe calls yield null, and null == true is false,
     * so the result is false; any other transport on its own also gives false.
     */
    private fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Used in getStats only to choose the offline error message. It is true only when both ends
     * equal the current date in the system default zone: today..today gives true, and
     * yesterday..today gives false.
     */
    fun isTodayPeriod(start: LocalDate, end: LocalDate): Boolean {
        val today = LocalDate.now()
        return start == today && end == today
    }

    /**
     * The cache holds only the unfiltered selection and is looked up by start and end date; with a
     * sawmillId or masterId it is neither read nor written. Offline, or after a server error or
     * exception, a cached entry for the period always wins over an error.
     */
    suspend fun getStats(
        startDate: LocalDate,
        endDate: LocalDate,
        sawmillId: String? = null,
        masterId: String? = null
    ): NetworkResult<EnterpriseStatsResponse> {
        // Any filter turns the cache off for the whole call, so a filtered request never reads a
        // row stored by an unfiltered one.
        val useCache = sawmillId == null && masterId == null
        return try {
            val isTodayPeriod = isTodayPeriod(startDate, endDate)

            // An early return here means the api is never called offline. A filtered call offline
            // always ends in an error, even when a cached unfiltered row exists.
            if (!isConnected()) {
                val cached = if (useCache) dao.getByPeriod(startDate, endDate) else null
                cached?.let {
                    // A row stored from a response whose period, sawmill or master was null holds
                    // empty strings for them, so the rebuilt response carries those instead of
                    // null.
                    return NetworkResult.Success(mapCacheToResponse(it))
                }
                // Both branches are reached only with no usable cached row. For a single-day
                // period equal to today, the message says that no data is saved for today; any
                // other period gets the general no-connection message.
                return if (isTodayPeriod) {
                    NetworkResult.Error("Нет сохранённых данных за сегодня. Требуется интернет")
                } else {
                    NetworkResult.Error("Нет подключения к интернету")
                }
            }

            // LocalDate.toString gives the ISO-8601 form, so the server receives dates in the
            // yyyy-MM-dd pattern. Null filters are passed through as null.
            val response = api.getEnterpriseStats(
                startDate = startDate.toString(),
                endDate = endDate.toString(),
                sawmillId = sawmillId,
                masterId = masterId
            )

            // A successful response with null data takes the error branch, so it falls back to the
            // cache just like a server error.
            if (response.isSuccessful && response.data != null) {
                val cacheEntity = mapResponseToCache(response.data, startDate, endDate)
                // The cache is written before the result is returned, so the next unfiltered offline
                // call for the same dates finds this data. Rows get a new id, so the period's old row
                // goes first.
                if (useCache) {
                    dao.deleteByPeriod(startDate, endDate)
                    // The delete and insert are two separate calls. The period's row is absent
                    // between them.
                    dao.insert(cacheEntity)
                }
                NetworkResult.Success(response.data)
            } else {
                // * При ошибке сервера возвращаем кеш, если есть
                if (useCache) dao.getByPeriod(startDate, endDate)?.let {
                    return NetworkResult.Success(mapCacheToResponse(it))
                }
                // The server's message is preferred. Without one, the text includes the response
                // code, and that code is also kept in the Error.
                NetworkResult.Error(response.message ?: "Ошибка сервера: ${response.code}", code = response.code)
            }

        } catch (e: Exception) {
            // * При любой ошибке — возвращаем кеш
            if (useCache) dao.getByPeriod(startDate, endDate)?.let {
                // This also catches failures thrown by the DAO calls in the try block. A DAO
                // failure thrown here inside the catch is not caught and propagates to the caller.
                return NetworkResult.Success(mapCacheToResponse(it))
            }
            // Exceptions without a message get a fixed generic text, and no code is set.
            NetworkResult.Error(e.message ?: "Неизвестная ошибка")
        }
    }

    // * Маппинг: Network → Cache
    private fun mapResponseToCache(
        response: EnterpriseStatsResponse,
        startDate: LocalDate,
        endDate: LocalDate
    ): EnterpriseStatsCacheEntity = EnterpriseStatsCacheEntity(
        startDate = startDate,
        endDate = endDate,
        periodDisplay = response.period ?: "",
        sawmill = response.sawmill ?: "",
        master = response.master ?: "",
        woodReceipt = response.stats.woodReceipt,
        woodSawing = response.stats.woodSawing,
        boardVolume = response.stats.boardVolume,
        boardCount = response.stats.boardCount,
        outputCoefficient = response.stats.outputCoefficient,
        totalWood = response.incomes.totalWood,
        totalCars = response.incomes.totalCars,
        hasDetails = response.incomes.hasDetails,
        totalRevenue = response.sales.totalRevenue,
        soldBoardVolume = response.sales.soldBoardVolume,
        soldBoardCount = response.sales.soldBoardCount,
        salesCount = response.sales.salesCount,
        salesCountWithIndividuals = response.sales.salesCountWithIndividuals,
        lastUpdated = response.lastUpdated
    )

    // * Маппинг: Cache → Network
    private fun mapCacheToResponse(cache: EnterpriseStatsCacheEntity): EnterpriseStatsResponse =
        EnterpriseStatsResponse(
            period = cache.periodDisplay,
            sawmill = cache.sawmill,
            master = cache.master,
            stats = StatsSection(
                woodReceipt = cache.woodReceipt,
                woodSawing = cache.woodSawing,
                boardVolume = cache.boardVolume,
                boardCount = cache.boardCount,
                outputCoefficient = cache.outputCoefficient
            ),
            incomes = IncomesSection(
                totalWood = cache.totalWood,
                totalCars = cache.totalCars,
                hasDetails = cache.hasDetails
            ),
            sales = SalesSection(
                totalRevenue = cache.totalRevenue,
                soldBoardVolume = cache.soldBoardVolume,
                soldBoardCount = cache.soldBoardCount,
                salesCount = cache.salesCount,
                salesCountWithIndividuals = cache.salesCountWithIndividuals
            ),
            lastUpdated = cache.lastUpdated
        )
}
