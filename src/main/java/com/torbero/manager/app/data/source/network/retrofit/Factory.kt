package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

/**
 * Factory record.
 */
@Serializable
data class Factory(
    val id: String,

    val name: String,
)
