/*
 * Adapts a downstream Receipt collector so that it can receive LocalReceipt values.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt
import com.torbero.manager.app.data.toExternal

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptStreamCollector(
    private val collector: FlowCollector<Receipt>
): FlowCollector<LocalReceipt> {

    override suspend fun emit(value: LocalReceipt) {
        // Each value is converted in the collecting coroutine, one at a time and in upstream
        // order.
        collector.emit(value.toExternal())
    }
}
