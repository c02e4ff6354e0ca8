/*
 * Turns a flow of nullable LocalRequest into a flow of nullable Request, keeping the order and
 * count of the values it receives.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultRequestsRepositoryGetRequestStreamMap(
    private val upstream: Flow<LocalRequest?>
) : Flow<Request?> {

    override suspend fun collect(collector: FlowCollector<Request?>) {
        // Nothing runs until collect is called, and each call subscribes to upstream afresh.
        upstream.collect(DefaultRequestsRepositoryGetRequestStreamMapCollector(collector))
    }
}
