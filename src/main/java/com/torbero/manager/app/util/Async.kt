package com.torbero.manager.app.util

/**
 * State of data loaded as a stream: Loading until the first value, then Success with the data, or
 * Error with a string resource id for the message.
 */
sealed class Async<out T> {
    object Loading : Async<Nothing>()

    data class Error(val errorMessage: Int) : Async<Nothing>()

    data class Success<out T>(val data: T) : Async<T>()
}
