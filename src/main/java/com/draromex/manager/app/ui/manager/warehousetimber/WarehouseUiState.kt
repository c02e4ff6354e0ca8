/*
 * Immutable state for a warehouse timber screen: the loaded timber items, a loading flag,
 * filtering info and an optional numeric user message.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import com.torbero.manager.app.data.entities.WarehouseTimber
import com.draromex.manager.app.ui.manager.editwarehouselog.FilteringUiInfo

data class WarehouseUiState(
    val items: List<WarehouseTimber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null
)
