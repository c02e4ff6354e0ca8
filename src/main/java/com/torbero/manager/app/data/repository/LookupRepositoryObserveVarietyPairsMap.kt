/*
 * Exposes a flow of variety rows as a flow of (id, name) pair lists; nothing runs until collect,
 * which subscribes to upstream once per call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LookupRepositoryObserveVarietyPairsMap(
    private val upstream: Flow<List<VarietiesDbEntity>>,
) : Flow<List<Pair<String, String>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        upstream.collect(LookupRepositoryObserveVarietyPairsMapCollector(collector))
    }
}
