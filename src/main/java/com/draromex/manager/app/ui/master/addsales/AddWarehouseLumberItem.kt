/*
 * Renders one editable SaleLumber row as a finish card. The list, view model, delete callback,
 * formatter and edit flag are fixed when the class is constructed, and invoke takes only the
 * index.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torbero.manager.app.data.entities.SaleLumber
import com.torbero.manager.app.util.DecimalFormatter
import com.draromex.manager.app.R

private class AddWarehouseLumberItem(
    private val items: List<Any>,
    private val viewModel: AddSaleFinishViewModel,
    private val deleteLumber: (SaleLumber) -> Unit,
    private val decimalFormatter: DecimalFormatter,
    private val editMode: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a SaleLumber, or the cast throws ClassCastException.
        val lumber = items[index] as SaleLumber
        val trash = R.drawable.trash
        // remember, keyed on viewModel, keeps the same edit callback across recompositions until
        // the view model changes.
        ProductItemCardFinish(
            deleteLumber,
            lumber,
            viewModel = viewModel,
            decimalFormatter = decimalFormatter,
            editMode = editMode,
            iconRes = trash,
            editSaleLumber = remember(viewModel) { EditSaleLumberFunction(viewModel) }
        )
    }
}
