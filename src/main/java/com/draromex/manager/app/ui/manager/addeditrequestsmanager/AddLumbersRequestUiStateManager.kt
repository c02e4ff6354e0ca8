/*
 * Immutable state holding lumber items, a loading flag and an optional message code, with price
 * and volume starting at zero.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import com.torbero.manager.app.data.entities.RequestLumber

data class AddLumbersRequestUiStateManager(
    val items: List<RequestLumber> = emptyList(),
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val contentPrice: Double? = 0.0,
    val contentVolume: Double = 0.0,
    )
