/*
 * Adapts a Flow of LocalReceipt lists into a Flow of Receipt lists by delegating each emission to
 * ReceiptsStreamCollector.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptsStreamFlow(
    private val upstream: Flow<List<LocalReceipt>>,
    private val repository: DefaultReceiptsRepository
): Flow<List<Receipt>> {

    override suspend fun collect(collector: FlowCollector<List<Receipt>>) {
        // Upstream is collected again on every collect call, and nothing is cached between
        // collectors.
        upstream.collect(ReceiptsStreamCollector(collector, repository))
    }
}
