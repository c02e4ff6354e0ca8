/*
 * An immutable snapshot the receipts screen renders: the receipt list, a loading flag, filter
 * display info and an optional message resource id.
 */
package com.draromex.manager.app.ui.master.receipts

import com.torbero.manager.app.data.entities.Receipt

data class ReceiptsUiState(
    val items: List<Receipt> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null
)
