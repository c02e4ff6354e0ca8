/*
 * Serializes a sort name and an active flag to JSON under the snake_case keys sort_name and
 * is_active.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardSortUpdateRequest(
    @SerialName("sort_name") val sortName: String,
    @SerialName("is_active") val isActive: Boolean
)
