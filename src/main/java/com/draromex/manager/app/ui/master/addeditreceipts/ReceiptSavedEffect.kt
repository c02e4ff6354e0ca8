/*
 * Reports a finished save when run from a LaunchedEffect: invoke reads isReceiptSaved at that
 * moment and calls onReceiptUpdate only if it is true.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ReceiptSavedEffect(
    private val onReceiptUpdate: () -> Unit,
    private val uiState: State<AddEditReceiptUiState>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (uiState.value.isReceiptSaved) {
            onReceiptUpdate()
        }
    }
}
