/*
 * Shows the message and suspends until the snackbar closes; only then does it tell the view model
 * that the message was shown.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.SnackbarHostState

private suspend fun showSaleSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: AddSaleFinishViewModel
) {
    snackbarHostState.showSnackbar(message = snackbarText)
    viewModel.snackbarMessageShown()
}
