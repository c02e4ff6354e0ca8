/*
 * Timber entry that refers to its tree type by id, serialized under the key tree_type_id, and adds
 * a quantity.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimberPostDto(
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type_id") val treeTypeId: String,
    val quantity: Int,
)
