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
        val loading = uiState.value.isLoading
        // The refresh indicator follows isLoading on every recomposition.
        val swipeRefreshState = rememberSwipeRefreshState(loading)
        // Remembered per viewModel so SwipeRefresh gets the same lambda across recompositions.
        val onRefresh: () -> Unit = remember(viewModel) { { viewModel.refreshProvidersCarriers() } }
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            content = {
                AddEditReceiptBody(
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    onEditTimberList = onEditTimberList,
                    onAddTimberList = onAddTimberList,
                    uiState = uiState
                )
            }
        )
        val isReceiptSaved = uiState.value.isReceiptSaved
        // Keyed on the flag, so it runs at first composition and again each time isReceiptSaved
        // flips.
        LaunchedEffect(isReceiptSaved) {
            receiptSavedEffect(
                onReceiptUpdate = onReceiptUpdate,
                uiState = uiState
            )
        }
        val isReceiptDeleted = uiState.value.isReceiptDeleted
        LaunchedEffect(isReceiptDeleted) {
            receiptDeletedEffect(
                onBack = onBack,
                uiState = uiState
            )
        }
        val userMessage = uiState.value.userMessage
        // The snackbar effect exists only while a message is set; clearing it removes the effect
        // and cancels any pending display.
        if (userMessage != null) {
            val snackbarText = stringResource(id = userMessage)
            // A new message or text restarts the effect, cancelling the snackbar still showing.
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
        // Starts as null. Later values are never null because of filterNotNull, so null reaches
        // volumeEffect only before the first result arrives.
        val volume by some.collectAsState(initial = null)
        LaunchedEffect(volume) {
            volumeEffect(
                volume = volume,
                viewModel = viewModel
            )
        }
    }
}
