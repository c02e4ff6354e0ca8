/*
 * Writes each combined lookup value into the manager's variety, breed and agent pair states, then
 * calls rebuildMaps so the rebuild sees all three new lists.
 */
package com.draromex.manager.app.ui.manager.requests

import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager.CombinedLookupData
import kotlinx.coroutines.flow.FlowCollector

private class ObserveAndBuildCollector(
        private val manager: RequestViewModelManager
) : FlowCollector<CombinedLookupData> {
    override suspend fun emit(value: CombinedLookupData) {
        manager._varietyPairs.value = value.variety
        manager._breedPairs.value = value.breed
        manager._agentPairs.value = value.agent
        manager.rebuildMaps()
    }
}
