/*
 * Adapts a flow of LocalSale lists into a flow of Sale lists. It mirrors the by-local-date wrapper
 * and hands the repository to the collector for dispatcher switching.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.source.local.entities.LocalSale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSalesStreamMap1(
    private val source: Flow<List<LocalSale>>,
    private val repository: DefaultSalesRepository,
) : Flow<List<Sale>> {

    /**
     * Every collect call re-collects the source through its own new collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Sale>>) {
        source.collect(
            DefaultSalesRepositoryGetSalesStreamMap1Collector(
                downstream = collector,
                repository = repository,
            )
        )
    }
}
