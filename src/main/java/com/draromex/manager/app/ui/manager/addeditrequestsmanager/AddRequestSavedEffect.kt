/*
 * Once the ui state marks the request saved, starts a sync through the view model and then calls
 * onNext.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun AddRequestSavedEffect(
    viewModel: AddEditRequestViewModelManager,
    onNext: () -> Unit,
    uiState: State<AddRequestUiStateManager>
) {
    // Reruns only when the flag changes, so a steady true value fires once.
    LaunchedEffect(uiState.value.isRequestSaved) {
        if (uiState.value.isRequestSaved) {
            viewModel.startSync()
            onNext()
        }
    }
}
