/*
 * Wraps one request's lumber stream in loading states and forwards them to the caller's collector.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.util.Async
import com.draromex.manager.app.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RequestLumbersFlatMap(private val manager: AddEditRequestViewModelManager) {

	// Streams the request's lumbers, refreshing their warehouse status on each emission.
	suspend operator fun invoke(
		collector: FlowCollector<Async<List<RequestLumber>>>,
		requestId: String
	) {
		// Suspends until the stream ends; onEach finishes the status update before map wraps each
		// list.
		collector.emitAll(
			manager.requestLumberRepository.getRequestLumbersStream(requestId)
				.onEach { manager.updateWarehouseStatus(it) }
				.map<List<RequestLumber>, Async<List<RequestLumber>>> {
					// Any upstream exception, including one from the status update, becomes a
					// single Error that ends the stream.
					Async.Success(
						it
					)
				}
				.catch { emit(Async.Error(R.string.loading_timber_error)) }
		)
	}
}
