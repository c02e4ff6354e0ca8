package com.torbero.manager.app.data.source.network.retrofit

/**
 * List envelope of the API: {"data": [...], "count": <total>}.
 */
typealias ApiListResponse<T> = PagedResponse<T>
