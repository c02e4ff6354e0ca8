/*
 * Shows the text as a short snackbar and only then reports it shown to the view model, because
 * showSnackbar suspends until the snackbar is dismissed.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun snackbarShownEffect(
    snackbarHostState: SnackbarHostState,
    snackbarText: String,
    viewModel: AddFromWarehouseViewModel,
) {
    snackbarHostState.showSnackbar(
        message = snackbarText,
        duration = SnackbarDuration.Short,
    )
    viewModel.snackbarMessageShown()
}
