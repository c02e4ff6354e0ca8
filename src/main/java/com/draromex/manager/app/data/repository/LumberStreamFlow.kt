/*
 * Exposes a Flow of LocalLumber as a Flow of Lumber, with nothing running until collect is called,
 * and then passes the upstream through LumberMappingCollector.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LumberStreamFlow(
    private val upstream: Flow<LocalLumber>,
) : Flow<Lumber> {
    override suspend fun collect(collector: FlowCollector<Lumber>) {
        upstream.collect(LumberMappingCollector(collector))
    }
}
