/*
 * Decodes a statistics block from JSON via kotlinx.serialization, renaming snake_case keys to
 * camelCase properties.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, every key is required, and a missing one makes decoding fail.
 */
@Serializable
data class StatsSection(
    @SerialName("wood_receipt") val woodReceipt: Float,
    @SerialName("wood_sawing") val woodSawing: Float,
    @SerialName("board_volume") val boardVolume: Float,
    @SerialName("board_count") val boardCount: Int,
    @SerialName("output_coefficient") val outputCoefficient: Float
)
