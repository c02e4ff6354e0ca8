/*
 * Shows the text first; because showSnackbar suspends until the snackbar is dismissed, the message
 * is marked shown only afterwards.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: AddSalesFirstViewModel
) {
    snackbarHostState.showSnackbar(snackbarText)
    viewModel.snackbarMessageShown()
}
