package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.IconAndMenuTopAppBar

// Final step of adding a sale: top bar with the user menu, "back"/"finish" buttons
// at the bottom, and the sale content in the body.
@Composable
fun AddSaleFinishScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    viewModel: AddSaleFinishViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }) {
    // The placeholder shows until the first name arrives. Null is replaced again in the top bar,
    // so a null emission still shows the same text.
    val username by viewModel.userName.collectAsState(initial = "Не зарегистрирован")
    // Lifecycle-aware collection stops collecting while the screen is stopped. The user name above
    // uses plain collectAsState, which does not.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val allLumbers by viewModel.uiStateLumbers.collectAsStateWithLifecycle()

    // "Finish" only calls saveSale. onNext goes to the content, not to this button, so pressing it
    // does not navigate by itself.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = {
            IconAndMenuTopAppBar(
                openDrawer,
                Modifier,
                onClick3 = { viewModel.editMode() },
                username = username ?: "Не зарегистрирован",
                onClick = { viewModel.logout() }
            )
        },
        bottomBar = {
            BottomTwoButtonsBar(
                onClick0 = onBack,
                onClick1 = {viewModel.saveSale() },
                text0 = "Назад",
                text1 = "Завершить"
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        AddSaleFinishContent(
            viewModel,
            uiState,
            onNext,
            allLumbers,
            snackbarHostState,
            paddingValues
        )
    }
}
