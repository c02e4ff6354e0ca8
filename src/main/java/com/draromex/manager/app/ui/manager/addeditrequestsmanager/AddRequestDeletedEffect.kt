/*
 * Once the ui state marks the request deleted, starts a sync through the view model and then calls
 * onBack.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun AddRequestDeletedEffect(
    viewModel: AddEditRequestViewModelManager,
    onBack: () -> Unit,
    uiState: State<AddRequestUiStateManager>
) {
    // Reruns only when the flag changes, so a steady true value fires once.
    LaunchedEffect(uiState.value.isRequestDeleted) {
        if (uiState.value.isRequestDeleted) {
            viewModel.startSync()
            onBack()
        }
    }
}
