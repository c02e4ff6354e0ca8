/*
 * Feeds the first-fill screen into SplitScreenLayout. The entry list and day totals come from
 * uiState, and the selected variety and length come from uiStateSelectedParameters. Actions are
 * passed as viewModel method references. Two effects follow the layout: once isSaved turns true,
 * onSave receives the day's total volume, and each pending userMessage is shown as a snackbar and
 * then acknowledged through snackbarMessageShown.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.draromex.manager.app.ui.master.timber.TimberSelectedDataUiState

@Composable
fun FirstFillContent(
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    viewModel: FirstFillViewModel,
    uiState: State<TimberUiStateFirst>,
    uiStateSelectedParameters: State<TimberSelectedDataUiState>,
    onSave: (Double) -> Unit,
    isSaved: State<Boolean>
) {
    val state = uiState.value
    // Read as state, so the tree type's title and list follow the tree types that arrive after the screen opens.
    val varietyPairs = viewModel.varietyPairs.collectAsState().value

    SplitScreenLayout(
        onGridItemClick = remember(viewModel) { viewModel::addOne },
        flag = isSaved.value,
        entries = state.items,
        extra = state.items.size,
        onEntryDelete = remember(viewModel) { viewModel::removeAt },
        onEntryIncrease = remember(viewModel) { viewModel::increaseAt },
        onEntryDecrease = remember(viewModel) { viewModel::decreaseAt },
        onVarietySelected = remember(viewModel) { viewModel::updateVarietyByName },
        selectedVariety = viewModel.getTitleByValueVariety(uiStateSelectedParameters.value.varietyId) ?: "Invalid variety type",
        lengthValue = uiStateSelectedParameters.value.length,
        onLengthChanged = remember(viewModel) { viewModel::updateLength },
        count = state.numberAllOfDay,
        volume = state.volumeAllOfDay,
        onSaveClick = remember(viewModel) { viewModel::saveAll },
        deleteAll = remember(viewModel) { viewModel::clearAll },
        contentPadding = paddingValues,
        model = viewModel
    )

    // The effect reruns only when isSaved flips, so a true value that stays true calls onSave
    // once.
    LaunchedEffect(isSaved.value) {
        if (isSaved.value) onSave(uiState.value.volumeAllOfDay)
    }

    uiState.value.userMessage?.let { messageId ->
        val text = stringResource(messageId)
        // A new messageId or text restarts the effect. snackbarMessageShown runs only after
        // showSnackbar returns, so the message is cleared once the snackbar is gone.
        LaunchedEffect(snackbarHostState, viewModel, messageId, text) {
            snackbarHostState.showSnackbar(message = text)
            viewModel.snackbarMessageShown()
        }
    }
}
