/*
 * Immutable screen state with an optional message code, a loading flag, and content price and
 * volume that start at zero.
 */
package com.draromex.manager.app.ui.master.addsales

data class AddEditLumberUiState(
    val userMessage: Int? = null,
    val isLoading: Boolean = false,
    val contentPrice: Double = 0.0,
    val contentVolume: Double = 0.0,
)
