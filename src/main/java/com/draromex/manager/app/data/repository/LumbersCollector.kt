/*
 * Converts each list of LocalLumber into a list of Lumber for the downstream collector.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.localToExternalLumberList
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class LumbersCollector(
    private val collector: FlowCollector<List<Lumber>>,
    private val repository: DefaultLumberRepository,
) : FlowCollector<List<LocalLumber>> {
    override suspend fun emit(value: List<LocalLumber>) {
        // The conversion runs on the repository's dispatcher. Emitting happens after withContext
        // returns, so the downstream collector is still called in the flow's own context.
        val lumbers = withContext(repository.dispatcher) {
            value.localToExternalLumberList()
        }
        collector.emit(lumbers)
    }
}
