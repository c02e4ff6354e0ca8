/*
 * Holds one immutable snapshot of the lumber-adding screen; its defaults describe an idle, empty
 * list with zero totals and no message.
 */
package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.entities.SaleLumber

data class AddLumberUiState(
    val items: List<SaleLumber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val contentPrice: Double = 0.0,
    val contentVolume: Double = 0.0
)
