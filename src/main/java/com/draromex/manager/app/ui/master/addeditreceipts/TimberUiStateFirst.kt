package com.draromex.manager.app.ui.master.addeditreceipts

/**
 * A null userMessage means no message; both day totals start at zero.
 */
data class TimberUiStateFirst(
    val items: List<FillEntry> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val numberAllOfDay: Int = 0, //всего штук за день
    val volumeAllOfDay: Double = 0.0, //общий объем за день
    val isSaved: Boolean = false,
)
