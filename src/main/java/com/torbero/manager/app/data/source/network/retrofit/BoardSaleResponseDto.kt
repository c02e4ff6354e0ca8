/*
 * Decodes one board sale from JSON: its quantity, the unit price read from the snake_case
 * price_per_unit key, and a nested board object.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardSaleResponseDto(
    val id: String,
    val quantity: Int,
    @SerialName("price_per_unit") val pricePerUnit: Float,
    val board: BoardNestedDto
)
