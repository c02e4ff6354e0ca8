/*
 * Serializable record holding length, diameter, tree type id and number; treeTypeId is read and
 * written under the JSON key tree_type_id.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogItem(
    val length: Float,
    val diameter: Int,
    @SerialName("tree_type_id") val treeTypeId: String,
    val number: Int
)
