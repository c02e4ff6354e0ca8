/*
 * Shows snackbarText in the host and, once the snackbar is dismissed, reports the message as shown
 * to the view model.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun AddRequestSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: AddEditRequestViewModelManager
) {
    // A changed text cancels the pending run before it can report.
    LaunchedEffect(key1 = snackbarText) {
        snackbarHostState.showSnackbar(snackbarText)
        viewModel.snackbarMessageShown()
    }
}
