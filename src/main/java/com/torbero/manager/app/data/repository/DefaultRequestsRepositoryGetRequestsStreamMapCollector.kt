/*
 * Receives LocalRequest lists, converts them off the caller's context, and forwards them to the
 * wrapped collector.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.localToExternalRequestList
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DefaultRequestsRepositoryGetRequestsStreamMapCollector(
    private val collector: FlowCollector<List<Request>>,
    private val context: DefaultRequestsRepository
) : FlowCollector<List<LocalRequest>> {

    override suspend fun emit(value: List<LocalRequest>) {
        // withContext suspends until the conversion is done, then emit suspends until downstream
        // takes the list. The next upstream list waits for both steps.
        collector.emit(withContext(context.dispatcher) {
            value.localToExternalRequestList()
        })
    }
}
