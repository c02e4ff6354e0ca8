/*
 * Stores each emitted breed pair list in the manager's state.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class BreedPairsCollector(private val manager: AddEditRequestViewModelManager) :
	FlowCollector<List<Pair<String, String>>> {

	override suspend fun emit(value: List<Pair<String, String>>) {
		manager._breedPairs.value = value
		// Called after the store, so the rebuild sees this list.
		manager.rebuildMaps()
	}
}
