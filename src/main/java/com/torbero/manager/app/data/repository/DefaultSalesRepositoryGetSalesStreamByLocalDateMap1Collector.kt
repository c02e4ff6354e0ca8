/*
 * Converts each emitted LocalSale list into a Sale list on the repository's dispatcher, then emits
 * the result.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.localToExternalSaleList
import com.torbero.manager.app.data.source.local.entities.LocalSale
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSalesStreamByLocalDateMap1Collector(
    private val downstream: FlowCollector<List<Sale>>,
    private val repository: DefaultSalesRepository,
) : FlowCollector<List<LocalSale>> {

    override suspend fun emit(value: List<LocalSale>) {
        // withContext returns to the caller's context once it finishes, so downstream.emit runs in
        // the collector's original context and keeps flow context preservation intact.
        val sales = withContext(repository.dispatcher) {
            value.localToExternalSaleList()
        }

        downstream.emit(sales)
    }
}
