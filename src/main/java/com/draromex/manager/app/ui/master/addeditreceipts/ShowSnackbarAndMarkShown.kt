package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows the pending snackbar text and, once it is gone, tells the view model it was shown. */
internal class ShowSnackbarAndMarkShown(
    private val snackbarHostState: SnackbarHostState,
    private val snackbarText: String,
    private val viewModel: FirstFillViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed; if cancelled first,
        // snackbarMessageShown is never called.
        snackbarHostState.showSnackbar(snackbarText)
        viewModel.snackbarMessageShown()
    }
}
