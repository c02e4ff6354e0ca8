package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.util.BottomOneButtonsBar
import com.torbero.manager.app.util.RequestTopAppBar
import com.draromex.manager.app.R
import java.time.LocalDate

/**
 * Screen whose content, app bar and snackbar are all driven by AddSaleFinishViewModel flows; back
 * navigation only calls onBack.
 */
@Composable
fun AddSaleViewScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: AddSaleFinishViewModel = hiltViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The initial value is shown until userName first emits, and the app bar uses the same text if
    // the emitted value is null.
    val userName = model.userName.collectAsState(initial = "\u041d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d")

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiStateLumbers = model.uiStateLumbers.collectAsStateWithLifecycle()


    // paddingValues is passed to the content so it is not drawn under the top and bottom bars.
    Scaffold(modifier = modifier.fillMaxSize(), topBar = {
        RequestTopAppBar(
            openDrawer = openDrawer,
            modifier = Modifier,
            date = listOf(LocalDate.now().toString()),
            onDateChanged = {},
            currentDate = LocalDate.now().toString(),
            userName = userName.value ?: "\u041d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d",
            logout = { model.logout() }
        )
    }, bottomBar = {
        BottomOneButtonsBar(
            onClick = onBack, text = "Назад"
        )
    }, snackbarHost = { SnackbarHost(hostState = state) }) { paddingValues ->

            ViewContent(
                loading = (uiState.value.isLoading),
                items = uiStateLumbers.value.items,
                noSuchLumbers = R.string.no_such_lumbers,
                appIcon2 = R.drawable.app_icon_2,
                modifier = Modifier.padding(paddingValues),
                carNumber = uiState.value.carNumber,
                agentId = uiState.value.agentId,
                notes = uiState.value.notes,
                contentPrice = uiStateLumbers.value.contentPrice,
                date = uiState.value.date.toString(),
                contentVolume = uiState.value.contentVolume,
                existsESD = uiState.value.existsESD,
                model = model,
                dateChange = model::updateDate
            )

            // This block only runs while userMessage is non-null.
            uiState.value.userMessage?.let { userMessage ->
                val snackbarMessageText = stringResource(userMessage)
                // The effect restarts only when a key changes, so recomposing with the same
                // message does not show it again.
                LaunchedEffect(state, model, userMessage, snackbarMessageText) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // snackbarMessageShown is never called if the effect is cancelled first.
                    state.showSnackbar(
                        message = snackbarMessageText
                    )
                    // Once the message is displayed and dismissed, notify the ViewModel
                    model.snackbarMessageShown()
                }
            }

            uiState.value.userMessage?.let { userMessage ->
                val snackbarMessageText = stringResource(userMessage)
                LaunchedEffect(state, model, userMessage, snackbarMessageText) {
                    state.showSnackbar(
                        message = snackbarMessageText
                    )
                    // Once the message is displayed and dismissed, notify the ViewModel
                    model.snackbarMessageShown()
                }
            }


        }
    }
