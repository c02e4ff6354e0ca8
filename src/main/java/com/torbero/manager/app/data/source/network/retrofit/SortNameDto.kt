/*
 * Wraps one sort name, decoded by kotlinx.serialization from the sort_name key.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortNameDto(
    @SerialName("sort_name") val sortName: String,
)
