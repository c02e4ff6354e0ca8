/*
 * Serializable log that names its tree type by id, serialized as tree_type_id, rather than
 * embedding a full TreeTypeDto like LogDetails.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogIn (
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type_id")
    val treeTypeId: String,
)
