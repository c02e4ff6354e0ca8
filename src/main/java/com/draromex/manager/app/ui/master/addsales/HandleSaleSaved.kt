/*
 * When isSaleSaved is true, asks the view model to reset that flag, then passes the state's saleId
 * to onNext.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.State

suspend fun handleSaleSaved(
    viewModel: AddSalesFirstViewModel,
    onNext: (String) -> Unit,
    uiState: State<AddSalesFirstUiState>
) {
    if (uiState.value.isSaleSaved) {
        viewModel.updateIsSavedToFalse()
        onNext(uiState.value.saleId)
    }
}
