/*
 * Wraps the stock list in a pull-to-refresh container. A pull calls viewModel.refresh(), and the
 * spinner follows the Loading state. The list inside is built by TimberStockListContent from the
 * same view model and states.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

internal class TimberStockRefreshContent(
    private val viewModel: TimberStockViewModel,
    private val uiState: State<TimberStockUiState>,
    private val focusManager: FocusManager,
    private val uiStateSelectedParameters: State<WarehouseTimberFilterUiState>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The refreshing flag comes from the UI state, so the indicator stays up until the view
        // model leaves Loading rather than stopping when the pull ends.
        val swipeRefreshState = rememberSwipeRefreshState(uiState.value is TimberStockUiState.Loading)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize()
        ) {
            TimberStockListContent(padding, focusManager, uiStateSelectedParameters, viewModel, uiState)()
        }
    }
}
