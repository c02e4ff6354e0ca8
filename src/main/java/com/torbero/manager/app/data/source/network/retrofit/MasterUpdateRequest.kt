/*
 * Serializable body carrying only a full name, written under the JSON key full_name.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasterUpdateRequest(
    @SerialName("full_name")
    val fullName: String
)
