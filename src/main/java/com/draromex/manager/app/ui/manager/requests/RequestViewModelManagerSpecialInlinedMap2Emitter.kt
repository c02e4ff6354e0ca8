/*
 * Receives raw request lists from the upstream collection and re-emits each one, wrapped as a
 * success, to the downstream collector.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.util.Async

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each received request list to [collector] as [Async.Success].
 */
class RequestViewModelManagerSpecialInlinedMap2Emitter<T>(
    private val collector: FlowCollector<Async.Success<List<Request>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Because emit suspends, upstream waits until downstream has handled each value.
        collector.emit(Async.Success(value as List<Request>))
    }
}
