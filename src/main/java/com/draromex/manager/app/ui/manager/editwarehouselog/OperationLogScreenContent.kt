package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

/**
 * Body of OperationLogScreen: the split layout joined to the view model, the exit once save or
 * cancel has finished, and the snackbar for the view model's message.
 */
@Composable
internal fun OperationLogScreenContent(
    model: OperationLogViewModel,
    onBack: () -> Unit,
    shouldClose: Boolean,
    uiState: OperationLogUiState,
    uiStateSelectedParameters: OperationLogSelectedDataUiState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    // onSaveClicked and onCancel set shouldClose when they are done; the screen leaves once.
    LaunchedEffect(shouldClose) {
        if (shouldClose) {
            onBack()
        }
    }

    // Read as state, so the tree type's title and list follow the tree types that arrive after the screen opens.
    val varietyPairs = model.varietyPairs.collectAsState().value

    SplitScreenLayout(
        onDismiss = onBack,
        deleteAll = model::deleteAll,
        allNumberOfDay = uiState.numberAllOfDay,
        allVolumeOfDay = uiState.volumeAllOfDay,
        onAddOperationLog = model::addOperationLog,
        isRefreshing = uiState.isLoading,
        timbers = uiState.items,
        count = uiState.items.size,
        onRefresh = model::refresh,
        onOperationLogDecrease = model::decreaseOperationLog,
        onIncreaseOperationLog = model::increaseOperationLog,
        onOperationLogDelete = model::deleteOperationLog,
        paddingValues = paddingValues,
        onEditLength = model::updateLength,
        onVarietyChanged = model::updateVarietyByName,
        valueVariety = model.getTitleByValueVariety(uiStateSelectedParameters.varietyId) ?: "",
        valueLength = uiStateSelectedParameters.length,
        model = model,
    )

    // showSnackbar suspends until the snackbar is dismissed; only then is the message cleared.
    uiState.userMessage?.let { userMessage ->
        val snackbarText = stringResource(userMessage)
        LaunchedEffect(snackbarHostState, model, userMessage, snackbarText) {
            snackbarHostState.showSnackbar(snackbarText)
            model.snackbarMessageShown()
        }
    }
}
