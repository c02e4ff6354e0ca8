/*
 * Emits an Async.Error that carries the loading-request error string resource into a flow of
 * request lists.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.util.Async
import com.draromex.manager.app.R
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Async<List<Request>>>.emitLoadingRequestError(e: Throwable) {
    emit(Async.Error(R.string.loading_request_error))
}
