/*
 * Timber screen snapshot; TimberViewModel fills the piece and volume totals from each successful
 * load of the receipt's entries.
 */
package com.draromex.manager.app.ui.master.timber

import com.torbero.manager.app.data.entities.Timber

data class TimberUiState(
    val items: List<Timber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val numberAllOfDay: Int = 0,
    val volumeAllOfDay: Double = 0.0,
)
