package com.torbero.manager.app.data.source.network.retrofit

import kotlinx.serialization.Serializable

/**
 * Both keys are required on decode; count is read from the payload, not derived from data.size.
 */
@Serializable
data class PagedResponse<T>(
    val data: List<T>,
    val count: Int
)
