package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable data class defining the network representation of a log
 */
@Serializable
data class LogDetails(
    val id: String,
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type")
    val treeType: TreeTypeDto
)
