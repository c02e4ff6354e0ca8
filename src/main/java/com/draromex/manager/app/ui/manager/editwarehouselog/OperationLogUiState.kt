/*
 * Immutable state for the operation log list: loaded entries, loading flag, filter presentation
 * and daily totals.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.annotation.StringRes
import com.torbero.manager.app.data.entities.OperationLog

/**
 * numberAllOfDay and volumeAllOfDay start at zero until totals are supplied.
 */
data class OperationLogUiState(
    val items: List<OperationLog> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    @StringRes val userMessage: Int? = null,
    val numberAllOfDay: Int = 0,
    val volumeAllOfDay: Double = 0.0,
)
