/*
 * Returns per-row lazy list content that renders the item at each index as a ProductItemCard,
 * sharing one callback, view model and formatter across all rows.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.util.DecimalFormatter

/**
 * The index must lie within items, so the lazy list has to be sized from this same list.
 */
fun itemsDefaultItemContentLambda(
    items: List<WarehouseLumber>,
    onShipmentNew: (WarehouseLumber, Int) -> Unit,
    viewModel: AddFromWarehouseViewModel,
    decimalFormatter: DecimalFormatter,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item: WarehouseLumber = items[index]
    ProductItemCard(
        item,
        onShipmentNew = onShipmentNew,
        viewModel = viewModel,
        decimalFormatter = decimalFormatter,
    )
}
