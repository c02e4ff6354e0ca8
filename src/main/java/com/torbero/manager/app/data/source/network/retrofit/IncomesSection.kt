package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-factory incomes summary.
 *
 * [totalWood] is the wood total.
 * [totalCars] is the car count.
 * [hasDetails] tells whether details are available.
 */
@Serializable
data class IncomesSection(
    @SerialName("total_wood") val totalWood: Float,

    @SerialName("total_cars") val totalCars: Int,

    @SerialName("has_details") val hasDetails: Boolean,
)
