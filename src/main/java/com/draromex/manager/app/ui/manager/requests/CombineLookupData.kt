/*
 * Bundles the three lookup pair lists for variety, breed and agent into one CombinedLookupData
 * value, passing them through unchanged.
 */
package com.draromex.manager.app.ui.manager.requests

import com.draromex.manager.app.ui.manager.requests.RequestViewModelManager.CombinedLookupData

private fun combineLookupData(
        variety: List<Pair<String, String>>,
        breed: List<Pair<String, String>>,
        agent: List<Pair<String, String>>
): CombinedLookupData {
    return CombinedLookupData(variety, breed, agent)
}
