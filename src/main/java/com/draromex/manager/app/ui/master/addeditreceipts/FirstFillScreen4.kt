package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.draromex.manager.app.ui.master.timber.TimberSelectedDataUiState

@Composable
fun FirstFillScreen4(
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    viewModel: FirstFillViewModel,
    uiState: State<TimberUiStateFirst>,
    uiStateSelectedParameters: State<TimberSelectedDataUiState>,
    onSave: (Double) -> Unit,
    isSaved: State<Boolean>
) {
    val state = uiState.value

    SplitScreenLayout(
        onTimberBarcodeClick = remember(viewModel) { viewModel::loadTimber },
        isLoading = state.isLoading,
        items = state.items,
        currentFilteringLabel = state.filteringUiInfo.currentFilteringLabel,
        onDeleteTimberClick = remember(viewModel) { viewModel::deleteTimber },
        onFilterChange = remember(viewModel) { viewModel::setFiltering },
        onSortOrderChange = remember(viewModel) { viewModel::setSortOrder },
        onSortTypeChange = remember(viewModel) { viewModel::setSortType },
        selectedReceiptName = viewModel.getTitleByValueVariety(uiStateSelectedParameters.value.varietyId) ?: "Invalid variety type",
        selectedLength = uiStateSelectedParameters.value.length,
        onLengthChange = remember(viewModel) { viewModel::updateLength },
        numberAllOfDay = state.numberAllOfDay,
        volumeAllOfDay = state.volumeAllOfDay,
        onRefresh = remember(viewModel) { viewModel::updateData },
        deleteAll = remember(viewModel) { viewModel::deleteBufferReceipt },
        paddingValues = paddingValues,
        viewModel = viewModel
    )

    // Keyed on the flag, so onSave runs once each time it turns true, not on every recomposition.
    // It passes the day volume current at that moment.
    LaunchedEffect(isSaved.value) {
        if (isSaved.value) onSave(uiState.value.volumeAllOfDay)
    }

    uiState.value.userMessage?.let { messageId ->
        val text = stringResource(messageId)
        // showSnackbar suspends until the snackbar is dismissed, and only then is the message
        // marked shown. A new messageId or text restarts the effect.
        LaunchedEffect(snackbarHostState, viewModel, messageId, text) {
            snackbarHostState.showSnackbar(message = text)
            viewModel.snackbarMessageShown()
        }
    }
}
