/*
 * Calls onAddLumber with the request id once both isCreated and moveToAddLumber are true, then
 * reports back to the view model.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun AddLumberEffect(
    onAddLumber: (String) -> Unit,
    viewModel: AddEditRequestViewModelManager,
    isCreated: State<Boolean>,
    moveToAddLumber: State<Boolean>,
    uiState: State<AddRequestUiStateManager>
) {
    LaunchedEffect(isCreated.value, moveToAddLumber.value) {
        if (isCreated.value && moveToAddLumber.value) {
            onAddLumber(uiState.value.requestId)
        }
        // This runs on every launch of the effect, including the first composition and runs where
        // the condition was false.
        viewModel.isMovedToAddLumber()
    }
}
