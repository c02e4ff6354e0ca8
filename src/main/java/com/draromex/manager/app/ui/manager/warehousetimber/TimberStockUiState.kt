/*
 * Models the timber stock screen state. Success keys timber lists by Int in a SortedMap, so they
 * come out in ascending key order. Both volumes default to zero.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import com.torbero.manager.app.data.entities.WarehouseTimber

import java.util.SortedMap

sealed class TimberStockUiState {
    object Loading : TimberStockUiState()
    data class Error(val message: String) : TimberStockUiState()
    data class Success(
        val items: SortedMap<Int, List<WarehouseTimber>> = sortedMapOf(),
        // Общий объём
        val totalVolume: Double = 0.0,
        // Фильтрованный объём
        val filteredVolume: Double = 0.0,
        val userMessage: Int? = null
    ) : TimberStockUiState()
}
