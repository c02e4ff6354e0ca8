package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps each emitted [MasterDbEntity] list into a list of (id, masterName) pairs
 * when collected.
 */
class MasterPairsFlow(
    private val upstream: Flow<List<MasterDbEntity>>
) : Flow<List<Pair<String, String>>> {
    /**
     * Cold: each collect re-runs upstream with a fresh collector; upstream waits until the
     * downstream collector finishes each emission.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        upstream.collect(MasterPairsCollector(collector))
    }
}
