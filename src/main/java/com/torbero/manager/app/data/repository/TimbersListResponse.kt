/*
 * Holds an access token and its type, decoded from the JSON keys access_token and token_type.
 */
package com.torbero.manager.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimbersListResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String
)
