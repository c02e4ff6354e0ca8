package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.AgentDbEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted list of [AgentDbEntity] rows to (id, agentName) pairs
 * and passes the result on to [collector].
 */
@Suppress("UNCHECKED_CAST")
class AgentPairsCollector<T>(
    private val collector: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<T>> {
    /**
     * The cast is unchecked: any element that is not an AgentDbEntity throws ClassCastException
     * when map reads it.
     */
    override suspend fun emit(value: List<T>) {
        // Items are AgentDbEntity rows
        collector.emit((value as List<AgentDbEntity>)
            .map { Pair(it.id, it.agentName) })
    }
}
