/*
 * Kotlinx-serializable board payload of dimensions, quantity and a nullable unit price, whose JSON
 * keys are tree_type_id, sort_id and price_per_unit for three fields.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardPostDto(
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type_id") val treeTypeId: String,
    @SerialName("sort_id") val sortId: String,
    val quantity: Int,
    @SerialName("price_per_unit") val pricePerUnit: Float?
)
