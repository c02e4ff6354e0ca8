/*
 * Decodes a manager check reply, reading the JSON is_manager flag into isManager.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagerCheckResponse(
    @SerialName("is_manager")
    val isManager: Boolean
)
