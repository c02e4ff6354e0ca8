/*
 * Sits between an upstream stream of master entity lists and a downstream collector of (id,
 * masterName) pairs; MasterPairsFlow creates one per collect call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.MasterDbEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector that turns [MasterDbEntity] emissions into (id, masterName) pairs. */
internal class MasterPairsCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<MasterDbEntity>> {
    /**
     * Maps the whole list before a single downstream emit, so collectors never see partial lists;
     * an empty input emits an empty list.
     */
    override suspend fun emit(value: List<MasterDbEntity>) =
        downstream.emit(value.map { it.id to it.masterName })
}
