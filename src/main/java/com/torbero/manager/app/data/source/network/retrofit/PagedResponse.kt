package com.torbero.manager.app.data.source.network.retrofit

import com.draromex.manager.app.util.NetworkResult
import kotlinx.serialization.Serializable

/**
 * Both keys are required on decode; count is read from the payload, not derived from data.size.
 */
@Serializable
data class PagedResponse<T>(
    val data: List<T>,
    val count: Int
)

/**
 * This page's rows and the later pages', each read by [load] from the number of rows so far until
 * count rows have arrived; null when a later page fails or comes back empty.
 */
suspend fun <T> PagedResponse<T>.withLaterPages(load: suspend (skip: Int) -> NetworkResult<PagedResponse<T>>): List<T>? {
    val all = data.toMutableList()
    while (all.size < count) all += load(all.size).data?.data?.takeIf { it.isNotEmpty() } ?: return null
    return all
}
