/*
 * Carries three float dimensions, two string ids and a per-unit price as one kotlinx-serializable
 * object.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ids and unit price are written under snake_case keys, while the dimensions keep their
 * property names.
 */
@Serializable
data class PriceRequest(
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type_id")
    val treeTypeId: String,
    @SerialName("sort_id")
    val sortId: String,
    @SerialName("price_per_unit")
    val pricePerUnit: Float,
)
