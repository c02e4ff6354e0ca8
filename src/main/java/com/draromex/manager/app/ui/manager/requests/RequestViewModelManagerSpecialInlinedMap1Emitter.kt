package com.draromex.manager.app.ui.manager.requests

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the [SortingUiInfo] of each received sort type to [collector].
 */
class RequestViewModelManagerSpecialInlinedMap1Emitter<T>(
    private val collector: FlowCollector<SortingUiInfo>,
    private val manager: RequestViewModelManager,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException when a value is not a RequestSortType.
        collector.emit(manager.getSortUiInfo(value as RequestSortType))
    }
}
