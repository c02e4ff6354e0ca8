/*
 * Sits between an upstream stream of carrier entity lists and a downstream collector of (id,
 * carrierName) pairs; CarrierPairsFlow creates one per collect call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.CarrierDbEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector that turns [CarrierDbEntity] emissions into (id, carrierName) pairs. */
internal class CarrierPairsCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<CarrierDbEntity>> {
    /**
     * Suspends until the downstream collector has handled the mapped list, so upstream emission
     * waits on it; an empty list yields an empty emission.
     */
    override suspend fun emit(value: List<CarrierDbEntity>) =
        downstream.emit(value.map { it.id to it.carrierName })
}
