/*
 * Shows the text in a snackbar. Only after showSnackbar resumes on dismissal does it tell the view
 * model the message was shown.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: OperationLogViewModel,
) {
    snackbarHostState.showSnackbar(snackbarText)
    viewModel.snackbarMessageShown()
}
