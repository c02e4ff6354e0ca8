/*
 * Turns a flow of request lists into a flow of successful load results, so downstream code handles
 * fresh data like its other load states.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.util.Async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each emitted request list in [Async.Success].
 */
class RequestViewModelManagerSpecialInlinedMap2(
    private val flow: Flow<List<Request>>,
) : Flow<  Async.Success<List<Request>>> {
    override suspend fun collect(collector: FlowCollector<Async.Success<List<Request>> >) {
        // Wrapping happens per element as upstream emits; upstream exceptions and cancellation
        // pass through unchanged because nothing catches them here.
        flow.collect(RequestViewModelManagerSpecialInlinedMap2Emitter(collector))
    }
}
