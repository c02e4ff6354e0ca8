/*
 * Converts each upstream list of LocalReceipt into a list of Receipt before passing it to the
 * downstream collector.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.localToExternalReceiptList

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptsStreamByLocalDateCollector(
    private val collector: FlowCollector<List<Receipt>>,
    private val repository: DefaultReceiptsRepository
): FlowCollector<List<LocalReceipt>> {

    override suspend fun emit(value: List<LocalReceipt>) {
        // The mapping runs on the repository's dispatcher, and withContext returns to the caller's
        // context before the emit below, as Flow context preservation requires.
        val result = withContext(repository.dispatcher) {
            value.localToExternalReceiptList()
        }
        collector.emit(result)
    }
}
