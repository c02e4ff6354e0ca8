/*
 * Renders one read-only SaleLumber row as a view card; the item at the index must be a SaleLumber,
 * or the cast throws.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torbero.manager.app.data.entities.SaleLumber

private class ViewLumberItem(
    private val items: List<Any>,
    private val viewModel: AddSaleFinishViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val lumber = items[index] as SaleLumber
        ProductItemCardView(lumber, viewModel = viewModel)
    }
}
