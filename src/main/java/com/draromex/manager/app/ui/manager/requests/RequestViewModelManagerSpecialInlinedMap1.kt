/*
 * Adapts a flow of sort types into a flow of sort labels and icons, converting each value through
 * the manager as it arrives.
 */
package com.draromex.manager.app.ui.manager.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted sort type to its [SortingUiInfo].
 */
class RequestViewModelManagerSpecialInlinedMap1(
    private val flow: Flow<RequestSortType>,
    private val manager: RequestViewModelManager,
) : Flow<SortingUiInfo> {
    override suspend fun collect(collector: FlowCollector<SortingUiInfo>) {
        // Nothing runs until collection starts, and each collector triggers its own upstream
        // collection.
        flow.collect(RequestViewModelManagerSpecialInlinedMap1Emitter(collector, manager))
    }
}
