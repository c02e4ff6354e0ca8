/*
 * Serializable payload pairing a tree name with an active flag, stored under keys tree_name and
 * is_active.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeTypeUpdateRequest(
    @SerialName("tree_name")
    val treeName: String,
    @SerialName("is_active")
    val isActive: Boolean,
)
