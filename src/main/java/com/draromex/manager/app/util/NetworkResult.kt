package com.draromex.manager.app.util

/**
 * Result of a network call. data, message and code can be read on any case: Success carries
 * data, Error carries the message and, for an HTTP failure, its code.
 */
sealed class NetworkResult<out T>(
    val data: T? = null,
    val message: String? = null,
    val code: Int? = null
) {
    class Success<T>(data: T) : NetworkResult<T>(data = data)

    class Error<T>(message: String, code: Int? = null) : NetworkResult<T>(message = message, code = code)

    object Loading : NetworkResult<Nothing>()
}

val NetworkResult<*>.isSuccessful: Boolean
    get() = this is NetworkResult.Success
