/*
 * Turns a flow of LocalSale into a flow of Sale without flow operators, converting each item as it
 * passes through.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.source.local.entities.LocalSale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSaleStreamMap1(
    private val source: Flow<LocalSale>,
) : Flow<Sale> {

    override suspend fun collect(collector: FlowCollector<Sale>) {
        // Each collect call starts a new collection of the source flow, so this wrapper stays
        // cold.
        source.collect(DefaultSalesRepositoryGetSaleStreamMap1Collector(collector))
    }
}
