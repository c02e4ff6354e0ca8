package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Binds the view model's handlers and the current UI state to AddEditReceiptContent.
 */
internal class AddEditReceiptScreenContent(
    private val viewModel: AddEditReceiptViewModel,
    private val paddingValues: PaddingValues,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val uiState: State<AddEditReceiptUiState>,
) {
    @Composable
    operator fun invoke() {
        // Reading value inside a composable subscribes this call to uiState, so it re-runs when
        // the state changes. Every field below comes from this one snapshot.
        val state = uiState.value
        AddEditReceiptContent(
            loading = state.isLoading,
            carNumber = state.carNumber,
            providerId = state.providerId,
            carrierId = state.carrierId,
            contentTimbersVolume = state.contentTimbersVolume,
            date = state.date,
            onUpdateProvider = viewModel::updateProvider,
            onUpdateCarrier = viewModel::updateCarrier,
            onUpdateCarNumber = viewModel::updateCarNumber,
            onSaveReceipt = viewModel::saveReceipt,
            onDeleteIfNewReceipt = viewModel::deleteIfNewReceipt,
            receiptId = state.receiptId,
            isNew = state.isNew,
            onEditTimberList = onEditTimberList,
            onAddTimberList = onAddTimberList,
            modifier = Modifier.padding(paddingValues),
            onOpenEndDatePicker = viewModel::openEndDatePicker,
            viewModel = viewModel
        )
    }
}
