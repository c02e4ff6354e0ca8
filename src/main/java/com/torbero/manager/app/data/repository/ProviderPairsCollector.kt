/*
 * Sits between an upstream stream of provider entity lists and a downstream collector of (id,
 * providerName) pairs; ProviderPairsFlow creates one per collect call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.ProviderDbEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector that turns [ProviderDbEntity] emissions into (id, providerName) pairs. */
internal class ProviderPairsCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<ProviderDbEntity>> {
    /**
     * Exceptions thrown by the downstream emit propagate back through this call to the upstream
     * flow; order and duplicate ids are kept.
     */
    override suspend fun emit(value: List<ProviderDbEntity>) =
        downstream.emit(value.map { it.id to it.providerName })
}
