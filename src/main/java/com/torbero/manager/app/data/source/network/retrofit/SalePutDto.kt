/*
 * Serializable sale payload that maps snake_case JSON keys onto Kotlin properties and nests board
 * entries as BoardPostDto objects.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only contentPrice may be null; fields without SerialName, such as existsESD and version, use
 * their property names as JSON keys.
 */
@Serializable
data class SalePutDto(
    @SerialName("agent_id") val agentId: String,
    val date: String,
    @SerialName("content_price") val contentPrice: Float?,
    @SerialName("content_volume") val contentVolume: Float,
    @SerialName("car_number") val carNumber: String,
    val notes: String,
    val version: Int,
    val existsESD: Boolean,
    val boards: List<BoardPostDto>
)
