/*
 * Shows a snackbar with the given text and reports it shown to the view model only after
 * showSnackbar returns, once the snackbar is dismissed.
 */
package com.torbero.manager.app.warehouse

import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarAndMarkShown(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: WarehouseViewModelMaster
) {
    snackbarHostState.showSnackbar(snackbarText)
    viewModel.snackbarMessageShown()
}
