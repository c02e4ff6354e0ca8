/*
 * Lazy-list row that shows the collapsible filter panel and passes length and variety changes back
 * to the view model.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TimberStockFilterSectionItem(
    private val viewModel: TimberStockViewModel,
    private val uiStateSelectedParameters: State<WarehouseTimberFilterUiState>,
    private val uiState: State<TimberStockUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Variety choices are the view model's titles with "Все" appended last. Reading both State
        // values here recomposes the row when either changes.
        CollapsibleFilterSection(
            uiStateSelectedParameters.value,
            viewModel,
            viewModel.varietyTitles + "Все",
            uiState.value,
            viewModel::setLength,
            viewModel::updateVarietyByName,
        )
    }
}
