/*
 * Wraps a collector of Lumber so it can collect LocalLumber, converting each value with toExternal
 * and forwarding it one for one, in the same order.
 */
package com.draromex.manager.app.data.repository

import com.torbero.manager.app.data.entities.Lumber
import com.torbero.manager.app.data.source.local.entities.LocalLumber
import com.torbero.manager.app.data.toExternal
import kotlinx.coroutines.flow.FlowCollector

class LumberMappingCollector(
    private val collector: FlowCollector<Lumber>,
) : FlowCollector<LocalLumber> {
    override suspend fun emit(value: LocalLumber) {
        collector.emit(value.toExternal())
    }
}
