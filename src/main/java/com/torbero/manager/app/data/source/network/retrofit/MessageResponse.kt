/*
 * Serializable wrapper for a JSON object whose only field is the string message.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: String
)
