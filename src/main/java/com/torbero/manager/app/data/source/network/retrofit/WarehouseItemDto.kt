/*
 * Serializable pairing of a BoardDto with a quantity and a unit price that may be null, keyed
 * price_per_unit.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WarehouseItemDto(
    val board: BoardDto,
    val quantity: Int,
    @SerialName("price_per_unit")
    val pricePerUnit: Float?,
)
