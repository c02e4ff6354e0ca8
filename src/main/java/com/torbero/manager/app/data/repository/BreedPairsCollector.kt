/*
 * Sits between an upstream stream of breed entity lists and a downstream collector of (id,
 * breedName) pairs; BreedPairsFlow creates one per collect call.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.source.local.entities.BreedsDbEntity
import kotlinx.coroutines.flow.FlowCollector

/** Collector that turns [BreedsDbEntity] emissions into (id, breedName) pairs. */
internal class BreedPairsCollector(
    private val downstream: FlowCollector<List<Pair<String, String>>>
) : FlowCollector<List<BreedsDbEntity>> {
    /**
     * Emits one pair list per upstream list, keeping entity order and duplicate ids; an empty list
     * is sent on as an empty list.
     */
    override suspend fun emit(value: List<BreedsDbEntity>) =
        downstream.emit(value.map { it.id to it.breedName })
}
