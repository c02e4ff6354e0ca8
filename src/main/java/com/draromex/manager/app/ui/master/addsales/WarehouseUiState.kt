/*
 * Immutable screen state that holds warehouse lumber items, a loading flag, label resources and an
 * optional message.
 */
package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.entities.WarehouseLumber

data class WarehouseUiState(
    val items : List<WarehouseLumber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val saleId: String = ""
)
