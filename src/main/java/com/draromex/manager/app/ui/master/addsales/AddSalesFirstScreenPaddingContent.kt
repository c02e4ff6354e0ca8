/*
 * Renders the add-sales form inside the scaffold padding and turns one-shot flags in
 * AddSalesFirstUiState into navigation and snackbar side effects. Invoking an instance with
 * padding reads the current state and passes its fields, together with view-model method
 * references, into AddSalesFirstContent. Effects keyed on the saved, deleted and edit-finished
 * flags and on the user message then react when those values change. After handling them, the view
 * model is told to clear the saved flag and the message.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Scaffold body of the add-sales first screen: renders the form and reacts to
 * save, delete, edit-finished and user-message state changes.
 */
internal class AddSalesFirstScreenPaddingContent(
    private val viewModel: AddSalesFirstViewModel,
    private val uiStateDelegate: State<AddSalesFirstUiState>,
    private val onNext: (String) -> Unit,
    private val onBack: () -> Unit,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val uiState by uiStateDelegate
        val date = uiState.date
        val loading = uiState.isLoading
        val car = uiState.carNumber
        val agentId = uiState.agentId
        val notes = uiState.notes
        // remember(viewModel) keeps the same function reference across recompositions while the
        // view model stays the same, so the form gets stable callbacks.
        val updateCarNumber = remember(viewModel) { viewModel::updateCarNumber }
        val modifier = Modifier.padding(paddingValues)
        val onAgentSelectClick = remember(viewModel) { viewModel::updateAgent }
        val dateDialogDate = uiState.existsESD
        val onAddSale = remember(viewModel) { viewModel::saveSale }

        AddSalesFirstContent(
            refreshable = loading,
            carNumber = car,
            comment = notes,
            agentValue = agentId,
            date = date,
            onCommentChange = remember(viewModel) { viewModel::updateNotes },
            onAgentSelected = onAgentSelectClick,
            onCarNumberChange = updateCarNumber,
            onClose = onBack,
            modifier = modifier,
            contentPadding = paddingValues,
            model = viewModel,
            isDefault = dateDialogDate,
            onDefaultChange = remember(viewModel) { viewModel::updateExistsESD },
        )

        // After a successful save, move on to the next step and clear the saved flag.
        val isSaleSaved = uiState.isSaleSaved
        // Keyed on the flag, the effect restarts each time it flips. The check inside skips the
        // run when it flips back to false after updateIsSavedToFalse.
        LaunchedEffect(isSaleSaved) {
            if (uiState.isSaleSaved) {
                onNext(uiState.saleId)
                viewModel.updateIsSavedToFalse()
            }
        }

        val isSaleDeleted = uiState.isSaleDeleted
        // This flag and isEditFinished are not reset here, so onBack runs when either becomes
        // true.
        LaunchedEffect(isSaleDeleted) {
            if (uiState.isSaleDeleted) {
                onBack()
            }
        }

        val isEditFinished = uiState.isEditFinished
        LaunchedEffect(isEditFinished) {
            if (uiState.isEditFinished) {
                onBack()
            }
        }
        val userMessage = uiState.userMessage
        // userMessage is a string resource id. It is resolved during composition because
        // stringResource cannot be called inside the effect.
        if (userMessage != null) {
            val message = stringResource(userMessage)
            LaunchedEffect(snackbarHostState, viewModel, userMessage, message) {
                snackbarHostState.showSnackbar(message = message)
                // showSnackbar suspends until the snackbar is dismissed, so the message is cleared
                // only after it has been shown.
                viewModel.snackbarMessageShown()
            }
        }
    }
}
