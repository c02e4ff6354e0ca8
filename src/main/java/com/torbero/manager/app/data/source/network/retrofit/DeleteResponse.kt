/*
 * Serializable payload carrying the single message string returned by a delete call.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

@Serializable
data class DeleteResponse(
    val message: String
)
