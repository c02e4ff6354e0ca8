package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for updating a factory's name.
 */
@Serializable
data class FactoryUpdateRequest(@SerialName("name") val name: String)
