/*
 * Presents a flow of LocalRequest lists as a flow of Request lists. Collecting it collects
 * upstream through a collector that converts each list on the repository's dispatcher.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultRequestsRepositoryGetRequestsStreamByLocalDateMap(
    private val upstream: Flow<List<LocalRequest>>,
    private val context: DefaultRequestsRepository
) : Flow<List<Request>> {

    override suspend fun collect(collector: FlowCollector<List<Request>>) {
        // The repository is handed on only so that the collector can read its dispatcher.
        upstream.collect(DefaultRequestsRepositoryGetRequestsStreamByLocalDateMapCollector(
            collector,
            context
        ))
    }
}
