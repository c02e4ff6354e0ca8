/*
 * Renders the card for one lumber item of a lazy list, picked by index, through
 * ProductItemCardMaster. It passes along the view model, the decimal formatter and the edit-mode
 * flag read from the filter UI state.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.util.DecimalFormatter

/**
 * Composable content for one warehouse item card.
 */
private class WarehouseItemContent(
    private val items: List<WarehouseLumber>,
    private val viewModel: WarehouseViewModelMaster,
    private val decimalFormatter: DecimalFormatter,
    private val uiStateSelectedParameters: WarehouseFilterUiStateMaster,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val lumber = items[index]
        val isEditMode = uiStateSelectedParameters.editMode

        // createNewEditLumberWarehouse is passed as a function reference bound to this viewModel
        // instance.
        ProductItemCardMaster(
            lumber,
            viewModel = viewModel,
            decimalFormatter = decimalFormatter,
            editMode = isEditMode,
            createNewEditLumberWarehouse = viewModel::createNewEditLumberWarehouse
        )
    }
}
