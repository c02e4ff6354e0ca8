package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog
import com.torbero.manager.app.data.localExternalWarehouseOperationLogList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class that implements the [FlowCollector] interface to convert the emitted
 * [List] of [WarehouseOperationLog] values to a [List] of [OperationLog].
 *
 * @param T the type of values that this collector can receive: Must be [List] of
 * [WarehouseOperationLog].
 *
 * @param collector the [FlowCollector] to use to collect the emitted values.
 */
internal class TimbersStreamMapCollector<T>(
    private val collector: FlowCollector<List<OperationLog>>
) : FlowCollector<T> {
    /**
     * Type erasure means the cast only checks that the value is a List. An element of the wrong
     * type fails later, during conversion, not at the cast.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<WarehouseOperationLog>).localExternalWarehouseOperationLogList()
        )
    }
}
