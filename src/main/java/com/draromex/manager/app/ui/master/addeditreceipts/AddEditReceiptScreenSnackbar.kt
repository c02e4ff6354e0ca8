/*
 * Renders a SnackbarHost bound to the captured SnackbarHostState, so snackbars shown through that
 * state appear.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class AddEditReceiptScreenSnackbar(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(snackbarHostState)
    }
}
