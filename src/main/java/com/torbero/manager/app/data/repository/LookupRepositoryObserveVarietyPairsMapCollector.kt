/*
 * Bridges one upstream collection to a downstream collector, emitting one mapped list per received
 * row list, in the same order.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.VarietiesDbEntity

import kotlinx.coroutines.flow.FlowCollector

internal class LookupRepositoryObserveVarietyPairsMapCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>,
) : FlowCollector<List<VarietiesDbEntity>> {
    // Turns each variety row into an (id, name) pair.
    override suspend fun emit(value: List<VarietiesDbEntity>) {
        // An empty row list still emits an empty pair list.
        downstream.emit(value.map { it.id to it.varietyName })
    }
}
