/*
 * Decodes one timber record from JSON, reading the tree_type key into a nested TreeTypeDto.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimberDto(
    val id: String,
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type") val treeType: TreeTypeDto
)
