/*
 * Timber log with its tree type embedded as a full object; only log_id is optional and decodes to
 * null when absent.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimberNestedDto(
    val log_id: String? = null,
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type") val treeType: TreeTypeDto
)
