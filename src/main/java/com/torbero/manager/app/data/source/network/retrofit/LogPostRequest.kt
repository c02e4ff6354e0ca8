/*
 * Joins a LogItemIn and a LogIn into one serializable body, nested under the JSON keys item_in and
 * log_in.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogPostRequest(
    @SerialName("item_in") val itemIn: LogItemIn,
    @SerialName("log_in") val logIn: LogIn
)
