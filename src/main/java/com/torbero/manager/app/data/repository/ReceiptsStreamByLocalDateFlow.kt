/*
 * Exposes an upstream Flow of LocalReceipt lists as a cold Flow of Receipt lists, sharing the
 * repository so that conversion can use its dispatcher.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptsStreamByLocalDateFlow(
    private val upstream: Flow<List<LocalReceipt>>,
    private val repository: DefaultReceiptsRepository
): Flow<List<Receipt>> {

    override suspend fun collect(collector: FlowCollector<List<Receipt>>) {
        // A new collector wrapper is built for each collect call, so separate collectors share no
        // state.
        upstream.collect(ReceiptsStreamByLocalDateCollector(collector, repository))
    }
}
