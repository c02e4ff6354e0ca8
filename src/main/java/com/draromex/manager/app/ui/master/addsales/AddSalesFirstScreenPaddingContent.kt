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
        // remember(viewModel) keeps the same callback instances across recompositions.
        val updateCarNumber = remember(viewModel) { viewModel::updateCarNumber }
        val onDateChange = remember(viewModel) { viewModel::updateDate }
        val modifier = Modifier.padding(paddingValues)
        val onAgentSelectClick = remember(viewModel) { viewModel::updateAgentId }
        val dateDialogDate = uiState.existsESD
        val onAddSale = remember(viewModel) { viewModel::addSale }

        AddSalesFirstContent(
            isLoading = loading,
            car = car,
            notes = notes,
            agentId = agentId,
            date = date,
            onAgentSelectClick = onAgentSelectClick,
            updateCarNumber = updateCarNumber,
            onDateChange = onDateChange,
            dateDialogDate = remember { {} },
            modifier = modifier,
            paddingValues = paddingValues,
            viewModel = viewModel,
            existsESD = dateDialogDate,
            onAddSale = onAddSale,
        )

        // After a successful save, move on to the next step and reset the form.
        val isSaleSaved = uiState.isSaleSaved
        LaunchedEffect(isSaleSaved) {
            // The effect also runs on first composition and whenever the flag returns to false;
            // only a true value acts.
            if (uiState.isSaleSaved) {
                // saleId is read before newSale() runs, so the id handed on is the saved sale's.
                onNext(uiState.saleId)
                viewModel.newSale()
            }
        }

        val isSaleDeleted = uiState.isSaleDeleted
        LaunchedEffect(isSaleDeleted) {
            if (uiState.isSaleDeleted) {
                onBack()
            }
        }

        val isEditFinished = uiState.isEditFinished
        LaunchedEffect(isEditFinished) {
            if (uiState.isEditFinished) {
                onBack()
                // Reset after leaving so the finished edit does not stay in the form.
                viewModel.newSale()
            }
        }
        val userMessage = uiState.userMessage
        // stringResource is composable and cannot be called inside the effect's coroutine, so the
        // text is resolved here during composition.
        if (userMessage != null) {
            val message = stringResource(userMessage)
            // showSnackbar suspends until the snackbar is dismissed, so snackbarMessageShown()
            // runs only after that; keying on userMessage restarts the effect when a new message
            // arrives.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, message) {
                snackbarHostState.showSnackbar(message = message)
                viewModel.snackbarMessageShown()
            }
        }
    }
}
