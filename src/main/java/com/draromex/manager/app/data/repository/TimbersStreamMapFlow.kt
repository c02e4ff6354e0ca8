package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class that implements the [Flow] interface to convert the emitted
 * [List] of [WarehouseOperationLog] values to [List] of [OperationLog].
 *
 * @param source the [Flow] to collect the values from.
 */
private class TimbersStreamMapFlow(
    private val source: Flow<List<WarehouseOperationLog>>
) : Flow<List<OperationLog>> {
    /**
     * Each upstream list is forwarded as exactly one converted list, in emission order. No
     * buffering, dropping or merging is added here.
     */
    override suspend fun collect(collector: FlowCollector<List<OperationLog>>) {
        source.collect(TimbersStreamMapCollector(collector))
    }
}
