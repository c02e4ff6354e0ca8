package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps each emitted [FactoryDbEntity] list into a list of (id, factoryName) pairs
 * when collected.
 */
class FactoryPairsFlow(
    private val upstream: Flow<List<FactoryDbEntity>>
) : Flow<List<Pair<String, String>>> {
    /**
     * Cold: each collect re-runs upstream with a fresh collector; upstream waits until the
     * downstream collector finishes each emission.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        upstream.collect(FactoryPairsCollector(collector))
    }
}
