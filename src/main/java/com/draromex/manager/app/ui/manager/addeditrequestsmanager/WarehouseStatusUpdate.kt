/*
 * Sets the warehouse flag on every lumber concurrently in the caller's scope.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.entities.RequestLumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class WarehouseStatusUpdate(
	private val list: List<RequestLumber>,
	private val manager: AddEditRequestViewModelManager
) {

	/**
	 * Results keep list order, an empty list returns at once, and any failure makes awaitAll
	 * throw.
	 */
	suspend operator fun invoke(scope: CoroutineScope) = list
		.map { scope.async { manager.setIsInWarehouse(it) } }
		.awaitAll()
}
