/*
 * Maps the current AddEditReceiptUiState onto AddEditReceiptContent's parameters. invoke passes
 * the state's fields as values and the view model's update, save, delete and date-picker methods
 * as callbacks. It also turns the caller's padding into a modifier. The timber-list callbacks pass
 * through unchanged.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class AddEditReceiptScreenContent(
    private val viewModel: AddEditReceiptViewModel,
    private val paddingValues: PaddingValues,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val uiState: State<AddEditReceiptUiState>,
) {
    @Composable
    operator fun invoke() {
        // One snapshot keeps every field below from the same state object; the read also makes
        // this scope recompose on change.
        val state = uiState.value
        // usePullToRefresh is false: the pull-to-refresh around this content is the caller's
        // SwipeRefresh, so the scrolling Column branch is the one rendered.
        AddEditReceiptContent(
            usePullToRefresh = false,
            amount = state.carNumber,
            providerValue = state.providerId,
            carrierValue = state.carrierId,
            volume = state.contentTimbersVolume,
            date = state.date,
            onProviderChange = viewModel::updateProvider,
            onCarrierChange = viewModel::updateCarrier,
            onAmountChange = viewModel::updateCarNumber,
            onReceiptUpdate = viewModel::saveReceipt,
            onBack = viewModel::deleteIfNewReceipt,
            receiptId = state.receiptId,
            isLoading = state.isLoading,
            onEditTimber = onEditTimberList,
            onAddTimber = onAddTimberList,
            modifier = Modifier.padding(paddingValues),
            onDateClick = viewModel::openEndDatePicker,
            viewModel = viewModel
        )
    }
}
