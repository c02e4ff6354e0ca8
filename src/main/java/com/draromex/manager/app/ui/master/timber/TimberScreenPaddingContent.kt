/*
 * Builds the timber screen body inside the padding given by the surrounding scaffold. It reads the
 * list state and the selected parameters, then passes them to SplitScreenLayout together with
 * view-model callbacks. It also shows any pending user message as a snackbar. Both State objects
 * are read during composition, so their changes cause recomposition.
 */
package com.draromex.manager.app.ui.master.timber

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

class TimberScreenPaddingContent(
    private val viewModel: TimberViewModel,
    private val onSave: (Double) -> Unit,
    private val uiState: State<TimberUiState>,
    private val uiStateSelectedParameters: State<TimberSelectedDataUiState>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val loading = uiState.value.isLoading
        val items = uiState.value.items
        val currentFilteringLabel = uiState.value.filteringUiInfo.currentFilteringLabel
        
        // Looks up a display title for the selected variety id. When the view model returns null,
        // the fixed fallback text is shown instead.
        val timberVarietyTitle = uiStateSelectedParameters.value.varietyId.let { 
            viewModel.getTitleByValueVariety(it) ?: "Invalid variety type"
        }
        
        val timberLength = uiStateSelectedParameters.value.length
        val numberAllOfDay = uiState.value.numberAllOfDay
        val volumeAllOfDay = uiState.value.volumeAllOfDay
        
        // The count is taken from the same items list as timbers, so the two always agree.
        SplitScreenLayout(
            onSave = onSave,
            deleteAll = viewModel::deleteAll,
            allNumberOfDay = numberAllOfDay,
            allVolumeOfDay = volumeAllOfDay,
            onAddTimber = viewModel::addTimber,
            isRefreshing = loading,
            timbers = items,
            count = items.size,
            onRefresh = viewModel::refresh,
            onTimberDecrease = viewModel::decreaseTimber,
            onIncreaseTimber = viewModel::increaseTimber,
            onTimberDelete = viewModel::deleteTimber,
            paddingValues = paddingValues,
            onEditLength = viewModel::updateLength,
            onVarietyChanged = viewModel::updateVarietyByName,
            valueVariety = timberVarietyTitle,
            valueLength = timberLength,
            viewModel = viewModel
        )

        // Handle snackbar
        val message = uiState.value.userMessage
        // A null message means there is nothing to show. The resource id is resolved here because
        // stringResource can only be called from a composable.
        if (message != null) {
            val messageText = stringResource(id = message)
            // The message is one of the keys, so a new message restarts the effect. Recomposing
            // with the same message does not show it again.
            LaunchedEffect(snackbarHostState, viewModel, message, messageText) {
                snackbarHostState.showSnackbar(messageText)
                // This runs only after showSnackbar returns, which happens once the snackbar is
                // dismissed or times out. Clearing the message then lets the next one through.
                viewModel.snackbarMessageShown()
            }
        }
    }
}
