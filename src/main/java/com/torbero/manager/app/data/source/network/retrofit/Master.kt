/*
 * Holds a master record read with kotlinx.serialization; the snake_case JSON keys map to camelCase
 * properties, and factory_id may be null.
 */
package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Master(
    val id: String,
    val email: String,
    @SerialName("full_name")
    val fullName: String,
    @SerialName("role_enum")
    val roleEnum: String,
    @SerialName("factory_id")
    val factoryId: String?
)
