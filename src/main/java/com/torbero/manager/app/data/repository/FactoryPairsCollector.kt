/*
 * Sits between an upstream stream of factory entity lists and a downstream collector of (id,
 * factoryName) pairs; FactoryPairsFlow creates one per collect call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.FactoryDbEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector that turns [FactoryDbEntity] emissions into (id, factoryName) pairs. */
internal class FactoryPairsCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<FactoryDbEntity>> {
    /**
     * Each upstream list of n entities becomes one downstream list of n pairs in the same order;
     * duplicates are not merged.
     */
    override suspend fun emit(value: List<FactoryDbEntity>) =
        downstream.emit(value.map { it.id to it.factoryName })
}
