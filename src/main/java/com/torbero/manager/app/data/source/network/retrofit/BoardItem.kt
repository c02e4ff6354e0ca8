/*
 * Serializable record with the same dimensions and ids as BoardIn, plus an integer number field,
 * which kotlinx.serialization reads and writes under the key "number".
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardItem(
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type_id")
    val treeTypeId: String,
    @SerialName("sort_id")
    val sortId: String,
    val number: Int
)
