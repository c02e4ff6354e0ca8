/*
 * Holds a single tree name, which serialization maps to the JSON key tree_name.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeNameDto(
    @SerialName(value = "tree_name")
    val treeName: String
)
