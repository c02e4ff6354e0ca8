/*
 * Builds the scrollable timber stock list, with the filter section always first and then a loader,
 * an error item or the grouped stock, picked by the current UI state. Each group adds a header and
 * then rows of up to three items. Every item class is invoked with the surrounding lazy item
 * scope.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

internal class TimberStockListContent(
    private val padding: PaddingValues,
    private val focusManager: FocusManager,
    private val uiStateSelectedParameters: State<WarehouseTimberFilterUiState>,
    private val viewModel: TimberStockViewModel,
    private val uiState: State<TimberStockUiState>
) {
    @Composable
    operator fun invoke() {
        // Tapping anywhere on the list clears the current focus.
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .clickable { focusManager.clearFocus() }
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                TimberStockFilterSectionItem(viewModel, uiStateSelectedParameters, uiState)(this)
            }
            // Reading uiState.value here rebuilds the list whenever the state changes, and only
            // one of these three branches adds items after the filter section.
            when (uiState.value) {
                is TimberStockUiState.Loading -> item {
                    FullScreenLoader()
                }
                is TimberStockUiState.Error -> item {
                    TimberStockErrorItem(viewModel, uiState)(this)
                }
                is TimberStockUiState.Success -> {
                    // State.value is a property read through an interface, so the is-check above
                    // cannot smart-cast it and an explicit cast is needed.
                    val items = (uiState.value as TimberStockUiState.Success).items
                    // Each group adds one header item plus one item per row, so an empty group
                    // shows only its header.
                    for ((key, value) in items) {
                        item {
                            TimberStockDecadeHeader(key)(this)
                        }
                        // Show the items of a group three per row
                        for (row in value.chunked(3)) {
                            // For example, a group of 7 items gives rows of 3, 3 and 1, and
                            // TimberStockRowItem pads the last row.
                            item {
                                TimberStockRowItem(row, viewModel, uiStateSelectedParameters)(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
