/*
 * Turns a flow of LocalSale lists into a flow of Sale lists. It passes the repository to the
 * collector so that list conversion can move onto the repository's dispatcher.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.source.local.entities.LocalSale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSalesStreamByLocalDateMap1(
    private val source: Flow<List<LocalSale>>,
    private val repository: DefaultSalesRepository,
) : Flow<List<Sale>> {

    /**
     * A new collector is built for every collect call, so separate collections share no
     * per-collection state.
     */
    override suspend fun collect(collector: FlowCollector<List<Sale>>) {
        source.collect(
            DefaultSalesRepositoryGetSalesStreamByLocalDateMap1Collector(
                downstream = collector,
                repository = repository,
            )
        )
    }
}
