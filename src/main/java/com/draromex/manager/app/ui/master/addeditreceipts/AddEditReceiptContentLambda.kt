package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate

// Calls AddEditReceiptContent again with the captured arguments when its scope recomposes.
internal class AddEditReceiptContentLambda(
    private val loading: Boolean,
    private val carNumber: String,
    private val providerId: String,
    private val carrierId: String,
    private val contentTimbersVolume: Float,
    private val date: LocalDate,
    private val onUpdateProvider: (String) -> Unit,
    private val onUpdateCarrier: (String) -> Unit,
    private val onUpdateCarNumber: (String) -> Unit,
    private val onSaveReceipt: () -> Unit,
    private val onDeleteIfNewReceipt: () -> Unit,
    private val receiptId: String,
    private val isNew: Boolean,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val modifier: Modifier,
    private val onOpenEndDatePicker: () -> Unit,
    private val viewModel: AddEditReceiptViewModel,
) {
    /**
     * Calling this re-runs AddEditReceiptContent with exactly the values captured at construction.
     * To show new state, build a new instance.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional. Several neighbours share a type, such as the three String ids
        // or the two (String) -> Unit timber-list callbacks. Reordering the parameters would still
        // compile but silently swap them.
        AddEditReceiptContent(
            loading,
            carNumber,
            providerId,
            carrierId,
            contentTimbersVolume,
            date,
            onUpdateProvider,
            onUpdateCarrier,
            onUpdateCarNumber,
            onSaveReceipt,
            onDeleteIfNewReceipt,
            receiptId,
            isNew,
            onEditTimberList,
            onAddTimberList,
            modifier,
            onOpenEndDatePicker,
            viewModel
        )
    }
}
