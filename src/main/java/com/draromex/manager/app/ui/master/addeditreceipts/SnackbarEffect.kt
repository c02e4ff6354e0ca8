/*
 * Shows the text as a snackbar, then tells the view model it was shown.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material3.SnackbarHostState

internal suspend fun snackbarEffect(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: AddEditReceiptViewModel
) {
    snackbarHostState.showSnackbar(snackbarText)
    // Reached only after showSnackbar resumes, which happens once the snackbar is dismissed.
    viewModel.snackbarMessageShown()
}
