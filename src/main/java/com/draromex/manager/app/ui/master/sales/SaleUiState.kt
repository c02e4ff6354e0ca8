/*
 * Snapshot of the sales screen: sales, loading flag, filter display info, an optional message
 * resource and day totals.
 */
package com.draromex.manager.app.ui.master.sales

import com.torbero.manager.app.data.entities.Sale

data class SaleUiState(
    val items: List<Sale> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val allVolumeOfDay: Double = 0.0,
    val allPriceOfDay: Double = 0.0,
)
