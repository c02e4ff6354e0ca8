/*
 * Holds one sale as kotlinx.serialization reads or writes it, with owner, agent and boards encoded
 * through their own types.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three fields use snake_case JSON keys through SerialName; other keys match their property names,
 * and every field is required because none has a default.
 */
@Serializable
data class SaleDto(
    val id: String,
    val owner: Master,
    val existsESD: Boolean,
    val agent: AgentDto,
    val date: String,
    @SerialName("content_price")
    val contentPrice: Float,
    @SerialName("content_volume")
    val contentVolume: Float,
    @SerialName("car_number")
    val carNumber: String,
    val notes: String,
    val version: Int,
    val boards: List<BoardSaleResponseDto>
)
