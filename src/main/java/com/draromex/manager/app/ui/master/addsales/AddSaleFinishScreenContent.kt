/*
 * Builds the final add-sale step by passing sale form fields and lumber list totals to
 * AddWarehouseContent, then moves on to the next step once the sale is saved and shows pending
 * user messages as snackbars. Reading both states through value recomposes the screen whenever
 * either changes.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draromex.manager.app.R

/**
 * Контент экрана Add Sale Finish. Использует state из [AddSaleFinishViewModel].
 */
@Composable
internal fun AddSaleFinishScreenContent(
  paddingValues: PaddingValues,
  viewModel: AddSaleFinishViewModel,
  uiState: State<AddSaleFinishUiState>,
  onNext: () -> Unit,
  uiStateLumbers: State<AddLumberUiState>,
  snackbarHostState: SnackbarHostState,
) {
  // Arguments are positional, so their order must match the parameter order of
  // AddWarehouseContent.
  AddWarehouseContent(
    uiState.value.isLoading,
    uiStateLumbers.value.items,
    R.string.no_such_lumbers,
    R.drawable.app_icon_2,
    Modifier.padding(paddingValues),
    uiState.value.notes,
    uiState.value.agentId,
    uiState.value.carNumber,
    uiState.value.date.toString(),
    uiStateLumbers.value.contentPrice,
    uiStateLumbers.value.contentVolume,
    viewModel::deleteLumber,
    viewModel,
    uiState.value.editMode,
    uiState.value.existsESD,
  )

  // Go on to the next step once the sale has been saved
  LaunchedEffect(uiState.value.isSaleSaved) {
    // The effect also runs on first composition while the flag is false, so this check stops an
    // early onNext.
    if (uiState.value.isSaleSaved) {
      onNext()
    }
  }

  // stringResource must be called during composition, so the text is resolved here rather than
  // inside the effect.
  uiState.value.userMessage?.let { userMessage ->
    val snackbarText = stringResource(userMessage)
    LaunchedEffect(snackbarHostState, viewModel, userMessage, snackbarText) {
      snackbarHostState.showSnackbar(snackbarText)
      // showSnackbar suspends until the snackbar is dismissed, so the view model hears of it only
      // afterwards.
      viewModel.snackbarMessageShown()
    }
  }
}
