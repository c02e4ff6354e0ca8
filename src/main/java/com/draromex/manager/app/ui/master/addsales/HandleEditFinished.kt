/*
 * Once isEditFinished is true, starts a view-model sync and only then calls onBack.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.State

suspend fun handleEditFinished(
    viewModel: AddSalesFirstViewModel,
    onBack: () -> Unit,
    uiState: State<AddSalesFirstUiState>
) {
    if (uiState.value.isEditFinished) {
        viewModel.startSync()
        onBack()
    }
}
