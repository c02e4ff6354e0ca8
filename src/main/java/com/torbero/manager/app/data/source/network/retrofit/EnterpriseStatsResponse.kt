/*
 * Serializable enterprise statistics reply that maps the JSON keys factory_id and user_id onto
 * sawmill and master.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if stats, incomes or sales is absent, while a missing last_updated defaults to
 * the time of decoding.
 */
@Serializable
data class EnterpriseStatsResponse(
    val period: String? = null,
    @SerialName("factory_id") val sawmill: String? = null,
    @SerialName("user_id") val master: String? = null,
    val stats: StatsSection,
    val incomes: IncomesSection,
    val sales: SalesSection,
    @SerialName("last_updated") val lastUpdated: Long = System.currentTimeMillis()
)
