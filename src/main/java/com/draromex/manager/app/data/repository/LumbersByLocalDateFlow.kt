/*
 * Exposes a Flow of LocalLumber lists as a Flow of Lumber lists, with nothing running until
 * collect is called, and then passes the upstream through LumbersByLocalDateCollector.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LumbersByLocalDateFlow(
    private val upstream: Flow<List<LocalLumber>>,
    private val repository: DefaultLumberRepository,
) : Flow<List<Lumber>> {
    override suspend fun collect(collector: FlowCollector<List<Lumber>>) {
        upstream.collect(LumbersByLocalDateCollector(collector, repository))
    }
}
