/*
 * Calls onBack only if the state, read once per call, reports the receipt deleted.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.runtime.State

internal suspend fun receiptDeletedEffect(
    onBack: () -> Unit,
    uiState: State<AddEditReceiptUiState>
) {
    if (uiState.value.isReceiptDeleted) {
        onBack()
    }
}
