/*
 * Lazy-list row that shows the current error message and a retry action wired to the view model's
 * refresh.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TimberStockErrorItem(
    private val viewModel: TimberStockViewModel,
    private val uiState: State<TimberStockUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The state must be Error when this row is composed, or the cast throws.
        ErrorContent(
            message = (uiState.value as TimberStockUiState.Error).message,
            onRefresh = viewModel::refresh,
        )
    }
}
