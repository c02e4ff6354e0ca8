package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog
import com.torbero.manager.app.data.toExternal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class that implements the [FlowCollector] interface to convert the emitted
 * [WarehouseOperationLog] values to [OperationLog].
 *
 * @param T the type of values that this collector can receive: Must be [WarehouseOperationLog].
 *
 * @param collector the [FlowCollector] to use to collect the emitted values.
 */
internal class TimberStreamMapCollector<T>(
    private val collector: FlowCollector<OperationLog>
) : FlowCollector<T> {
    /**
     * T is unconstrained, so the cast throws ClassCastException if anything other than a
     * WarehouseOperationLog is emitted. Each value is converted and forwarded as it arrives.
     */
    override suspend fun emit(value: T) {
        collector.emit((value as WarehouseOperationLog).toExternal())
    }
}
