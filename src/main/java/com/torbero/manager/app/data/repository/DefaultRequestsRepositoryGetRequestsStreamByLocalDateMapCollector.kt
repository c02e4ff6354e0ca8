/*
 * Converts each upstream list with localToExternalRequestList on the repository's dispatcher, then
 * emits the result downstream from the collecting coroutine's own context.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.localToExternalRequestList
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DefaultRequestsRepositoryGetRequestsStreamByLocalDateMapCollector(
    private val collector: FlowCollector<List<Request>>,
    private val context: DefaultRequestsRepository
) : FlowCollector<List<LocalRequest>> {

    override suspend fun emit(value: List<LocalRequest>) {
        // Only the conversion sits inside withContext. Emitting from inside that block would
        // change the context of emission, which breaks the Flow rule that values are emitted in
        // the collector's context.
        collector.emit(withContext(context.dispatcher) {
            value.localToExternalRequestList()
        })
    }
}
