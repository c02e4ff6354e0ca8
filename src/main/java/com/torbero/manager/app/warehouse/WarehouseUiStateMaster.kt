/*
 * Immutable state for the warehouse list in which every field has a default, so
 * WarehouseUiStateMaster() means no items, not loading, zero volume and no userMessage resource
 * id.
 */
package com.torbero.manager.app.warehouse

import androidx.annotation.StringRes
import com.torbero.manager.app.data.entities.WarehouseLumber

data class WarehouseUiStateMaster(
    val items: List<WarehouseLumber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    @StringRes val userMessage: Int? = null,
    val contentValue: Double = 0.0
)
