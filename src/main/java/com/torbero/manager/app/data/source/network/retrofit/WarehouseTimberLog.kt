/*
 * Serializable log with length, diameter and tree type; JSON keys log_id and tree_type map to id
 * and treeType.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WarehouseTimberLog(
    @SerialName("log_id") val id: String,
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type") val treeType: TreeTypeDto,
)
