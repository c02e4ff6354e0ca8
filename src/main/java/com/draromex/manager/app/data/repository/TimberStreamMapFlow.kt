package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.data.source.local.entities.WarehouseOperationLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class that implements the [Flow] interface to convert the emitted [WarehouseOperationLog]
 * values to [OperationLog].
 *
 * @param source the [Flow] to collect the values from.
 */
private class TimberStreamMapFlow(private val source: Flow<WarehouseOperationLog>) : Flow<OperationLog> {
    /**
     * Each call collects the source again with a new wrapping collector, so every collector gets
     * its own conversion and no state is shared.
     */
    override suspend fun collect(collector: FlowCollector<OperationLog>) {
        source.collect(TimberStreamMapCollector(collector))
    }
}
