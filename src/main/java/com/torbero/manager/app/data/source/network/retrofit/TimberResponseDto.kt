/*
 * Serializable timber record pairing an id and quantity with a nested log object.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

@Serializable
data class TimberResponseDto(
    val id: String,
    val quantity: Int,
    val log: TimberNestedDto
)
