/*
 * Presents a Flow of LocalReceipt as a Flow of Receipt, converting values only while a collector
 * is active.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.LocalReceipt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptStreamFlow(
    private val upstream: Flow<LocalReceipt>,
): Flow<Receipt> {

    override suspend fun collect(collector: FlowCollector<Receipt>) {
        // Each collect call starts its own upstream collection, so the flow stays cold.
        upstream.collect(ReceiptStreamCollector(collector))
    }
}
