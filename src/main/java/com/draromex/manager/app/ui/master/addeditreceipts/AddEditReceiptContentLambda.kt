/*
 * Renders the add/edit receipt screen body and ties one-shot reactions to state changes.
 * AddEditReceiptContentLambda, given the padding, wraps AddEditReceiptScreenContent in a
 * SwipeRefresh that calls refreshProvidersCarriers. It then starts effects keyed on
 * isReceiptSaved, isReceiptDeleted, userMessage and a timber volume read from the current
 * navigation entry's saved state. AddEditReceiptContentRestartLambda just forwards its captured
 * values to AddEditReceiptContent.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.filterNotNull
import java.time.LocalDate

/**
 * Captures the view model, state holder and callbacks once, so invoke needs only the padding
 * values.
 */
internal class AddEditReceiptContentLambda(
    private val viewModel: AddEditReceiptViewModel,
    private val uiState: State<AddEditReceiptUiState>,
    private val onReceiptUpdate: () -> Unit,
    private val onBack: () -> Unit,
    private val navController: NavHostController,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading uiState.value during composition subscribes this scope, so each state change
        // recomposes it and re-reads the flags below.
        val loading = uiState.value.isLoading
        val swipeRefreshState = rememberSwipeRefreshState(loading)
        // Keyed on viewModel, so the same lambda is kept across recompositions and replaced only
        // if the view model changes.
        val onRefresh: () -> Unit = remember(viewModel) { { viewModel.refreshProvidersCarriers() } }
        // The content builds an AddEditReceiptScreenContent and calls it at once with (); that
        // class reads uiState itself.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            content = {
                AddEditReceiptScreenContent(
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    onEditTimberList = onEditTimberList,
                    onAddTimberList = onAddTimberList,
                    uiState = uiState
                )()
            }
        )
        val isReceiptSaved = uiState.value.isReceiptSaved
        // Runs on first composition and again whenever isReceiptSaved changes; ReceiptSavedEffect
        // re-checks the flag, so nothing is reported while it is false.
        LaunchedEffect(isReceiptSaved) {
            ReceiptSavedEffect(
                onReceiptUpdate = onReceiptUpdate,
                uiState = uiState
            )(this)
        }
        val isReceiptDeleted = uiState.value.isReceiptDeleted
        LaunchedEffect(isReceiptDeleted) {
            receiptDeletedEffect(
                onBack = onBack,
                uiState = uiState
            )
        }
        val userMessage = uiState.value.userMessage
        if (userMessage != null) {
            // stringResource is composable, so the text is resolved here, not inside the suspend
            // effect block.
            val snackbarText = stringResource(id = userMessage)
            // Restarts when the message id or its text changes; once userMessage is null the
            // effect leaves composition and its coroutine is cancelled.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, snackbarText) {
                snackbarEffect(
                    snackbarHostState = snackbarHostState,
                    snackbarText = snackbarText,
                    viewModel = viewModel
                )
            }
        }
        // Volume handed back through the current entry's saved state handle
        val some =
            navController.currentBackStackEntry!!.savedStateHandle.getStateFlow<Double?>("volumeOfTimbers", null).filterNotNull()
        // filterNotNull drops nulls, so volume stays null until a value is stored under that key;
        // the !! above throws without a current entry.
        val volume by some.collectAsState(initial = null)
        // Runs with null at first composition, then once per distinct value: storing 12.5 twice in
        // a row gives one run.
        LaunchedEffect(volume) {
            volumeEffect(
                volume = volume,
                viewModel = viewModel
            )
        }
    }
}

// Calls AddEditReceiptContent again with the captured arguments when its scope recomposes.
internal class AddEditReceiptContentRestartLambda(
    private val loading: Boolean,
    private val carNumber: String,
    private val providerId: String,
    private val carrierId: String,
    private val contentTimbersVolume: Float,
    private val date: LocalDate,
    private val onUpdateProvider: (String) -> Unit,
    private val onUpdateCarrier: (String) -> Unit,
    private val onUpdateCarNumber: (String) -> Unit,
    private val onSaveReceipt: () -> Unit,
    private val onDeleteIfNewReceipt: () -> Unit,
    private val receiptId: String,
    private val isNew: Boolean,
    private val onEditTimberList: (String) -> Unit,
    private val onAddTimberList: (String) -> Unit,
    private val modifier: Modifier,
    private val onOpenEndDatePicker: () -> Unit,
    private val viewModel: AddEditReceiptViewModel,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so the constructor's order must match AddEditReceiptContent's
        // parameter order.
        AddEditReceiptContent(
            loading,
            carNumber,
            providerId,
            carrierId,
            contentTimbersVolume,
            date,
            onUpdateProvider,
            onUpdateCarrier,
            onUpdateCarNumber,
            onSaveReceipt,
            onDeleteIfNewReceipt,
            receiptId,
            isNew,
            onEditTimberList,
            onAddTimberList,
            modifier,
            onOpenEndDatePicker,
            viewModel
        )
    }
}
