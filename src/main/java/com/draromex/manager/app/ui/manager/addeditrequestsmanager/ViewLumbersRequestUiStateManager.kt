/*
 * Immutable state for a request's lumber list, with the same fields and defaults as the
 * add-lumbers state.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.entities.RequestLumber

data class ViewLumbersRequestUiStateManager(
    val items: List<RequestLumber> = emptyList(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val contentPrice: Double? = 0.0,
    val contentVolume: Double = 0.0,
)
