/*
 * Converts each LocalSale list on the repository's dispatcher and then emits the Sale list
 * downstream.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.localToExternalSaleList
import com.torbero.manager.app.data.source.local.entities.LocalSale
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSalesStreamMap1Collector(
    private val downstream: FlowCollector<List<Sale>>,
    private val repository: DefaultSalesRepository,
) : FlowCollector<List<LocalSale>> {

    override suspend fun emit(value: List<LocalSale>) {
        // Only the conversion moves to the dispatcher. The emit below happens after withContext
        // returns, back in the original collecting context, which flow emission requires.
        val sales = withContext(repository.dispatcher) {
            value.localToExternalSaleList()
        }

        downstream.emit(sales)
    }
}
