/*
 * Wraps a collector of Receipt lists so that every LocalReceipt list emitted upstream reaches it
 * already converted.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.localToExternalReceiptList

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptsStreamCollector(
    private val collector: FlowCollector<List<Receipt>>,
    private val repository: DefaultReceiptsRepository
): FlowCollector<List<LocalReceipt>> {

    override suspend fun emit(value: List<LocalReceipt>) {
        // An empty input list maps to an empty result that is still emitted, so downstream also
        // sees the empty state.
        val result = withContext(repository.dispatcher) {
            value.localToExternalReceiptList()
        }
        // The emit stays outside withContext so that values reach the collector in its own
        // context.
        collector.emit(result)
    }
}
