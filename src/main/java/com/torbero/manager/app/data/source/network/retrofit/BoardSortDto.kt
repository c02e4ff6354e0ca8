/*
 * Decodes a board sort from JSON, mapping the snake_case sort_name key onto sortName.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardSortDto(
    val id: String,
    @SerialName("sort_name") val sortName: String
)
