/*
 * Receives each LocalSale from the wrapped source and passes its external Sale form downstream,
 * one item at a time.
 */
package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.source.local.entities.LocalSale
import com.torbero.manager.app.data.toExternal
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSalesRepositoryGetSaleStreamMap1Collector(
    private val downstream: FlowCollector<Sale>,
) : FlowCollector<LocalSale> {

    override suspend fun emit(value: LocalSale) {
        // Conversion runs in the collecting coroutine's context, and emit suspends until
        // downstream has taken the value.
        downstream.emit(value.toExternal())
    }
}
