/*
 * Calls onBack once uiState reports isSaleDeleted, and otherwise does nothing, leaving the view
 * model untouched.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.State

suspend fun handleSaleDeleted(
    onBack: () -> Unit,
    uiState: State<AddSalesFirstUiState>
) {
    if (uiState.value.isSaleDeleted) {
        onBack()
    }
}
