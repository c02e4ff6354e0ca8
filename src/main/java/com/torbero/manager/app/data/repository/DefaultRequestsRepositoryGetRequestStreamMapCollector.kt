package com.torbero.manager.app.data.repository

import com.torbero.manager.app.data.toExternal
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.LocalRequest

import kotlinx.coroutines.flow.FlowCollector

class DefaultRequestsRepositoryGetRequestStreamMapCollector(
    private val collector: FlowCollector<Request?>
) : FlowCollector<LocalRequest?> {

    /**
     * Every upstream value goes through toExternal and is forwarded in arrival order; null stays
     * null.
     */
    override suspend fun emit(request: LocalRequest?) {
        collector.emit(request?.toExternal())
    }
}
