package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.AgentDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps each emitted [AgentDbEntity] list into a list of (id, agentName) pairs
 * when collected.
 */
class AgentPairsFlow(
    private val upstream: Flow<List<AgentDbEntity>>
) : Flow<List<Pair<String, String>>> {
    /**
     * Cold: each collect re-runs upstream through a new AgentPairsCollector, so separate
     * collectors each trigger their own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        upstream.collect(AgentPairsCollector(collector))
    }
}
