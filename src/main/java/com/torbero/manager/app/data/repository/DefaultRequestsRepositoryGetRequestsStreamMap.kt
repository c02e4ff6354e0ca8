/*
 * Maps a flow of LocalRequest lists to a flow of Request lists. It has the same shape as the
 * by-local-date variant, and the conversion runs on the repository's dispatcher.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultRequestsRepositoryGetRequestsStreamMap(
    private val upstream: Flow<List<LocalRequest>>,
    private val context: DefaultRequestsRepository
) : Flow<List<Request>> {

    override suspend fun collect(collector: FlowCollector<List<Request>>) {
        // Each value is a whole list, so one upstream emission gives exactly one converted list
        // downstream, including empty ones.
        upstream.collect(DefaultRequestsRepositoryGetRequestsStreamMapCollector(
            collector,
            context
        ))
    }
}
