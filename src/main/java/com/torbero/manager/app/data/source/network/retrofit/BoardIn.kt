/*
 * Serializable record of three float dimensions plus tree-type and sort ids, whose JSON keys are
 * tree_type_id and sort_id.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardIn(
    val length: Float,
    val width: Float,
    val height: Float,
    @SerialName("tree_type_id")
    val treeTypeId: String,
    @SerialName("sort_id")
    val sortId: String
)
