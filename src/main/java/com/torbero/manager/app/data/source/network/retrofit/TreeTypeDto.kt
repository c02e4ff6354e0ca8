/*
 * Serializable tree type that pairs an id with a name, mapped to the JSON key tree_name.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeTypeDto(
    val id: String,
    @SerialName("tree_name")
    val treeName: String
)
