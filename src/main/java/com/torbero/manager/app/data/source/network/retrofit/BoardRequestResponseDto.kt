/*
 * Decodes a board request from JSON via kotlinx.serialization; the unit price may be null and
 * comes from the key price_per_unit.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardRequestResponseDto(
    val id: String,
    val quantity: Int,
    @SerialName("price_per_unit")
    val pricePerUnit: Float?,
    val board: BoardNestedDto,
)
