/*
 * Holds sales totals decoded by kotlinx.serialization, mapping snake_case serialized keys onto
 * Kotlin properties.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so any missing key fails decoding.
 */
@Serializable
data class SalesSection(
    @SerialName("total_revenue") val totalRevenue: Float,
    @SerialName("sold_board_volume") val soldBoardVolume: Float,
    @SerialName("sold_board_count") val soldBoardCount: Int,
    @SerialName("sales_count") val salesCount: Int,
    @SerialName("sales_count_with_individuals") val salesCountWithIndividuals: Int,
)
