/*
 * Builds the first step of a sale form: the counterparty, car number, notes, a date and an
 * electronic accompanying document flag, with a top bar and back and next buttons.
 * AddSalesFirstScreen reads the user name and uiState from AddSalesFirstViewModel and passes each
 * field and an update callback down to AddSalesFirstContent. Edits and button presses only call
 * model methods. Moving to the next step or back happens later, in effects that watch flags in
 * uiState. While uiState.isLoading is true, the form is swapped for a pull-to-refresh container
 * that reloads the agents.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import com.draromex.manager.app.R
import com.torbero.manager.app.util.AgentSearchFieldEnhanced
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.InputFieldWithTitle
import com.torbero.manager.app.util.RequestTopAppBar
import com.torbero.manager.app.util.ShipmentProgressIndicator
import com.torbero.manager.app.util.keyboardAsState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/**
 * Screen entry point. Neither bottom button navigates directly: "Назад" calls deleteIfNewSale and
 * "Далее" calls saveSale. onNext and onBack are reached only through the LaunchedEffect blocks
 * keyed on uiState flags. A caller may pass its own snackbarHostState to share one host.
 */
@Composable
fun AddSalesFirstScreen(
    onBack: () -> Unit,
    onNext: (saleId: String) -> Unit,
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    model: AddSalesFirstViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // collectAsState needs a starting value for a flow, so the placeholder name shows until the
    // first emission. The top bar repeats the same text as a fallback if the flow emits null.
    val userName by model.userName.collectAsState(initial = "Не зарегистрирован")
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and picks
    // up the latest value again on return.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    BackHandler(enabled = false) { handleBack(model) }

    // The top bar gets today's LocalDate in ISO form (year-month-day) as both its only sort option
    // and the selected one. Sort changes are ignored, so it acts as a fixed label.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RequestTopAppBar(
                openDrawer = openDrawer,
                modifier = Modifier,
                sortTypeList = listOf(LocalDate.now().toString()),
                onUpdateSorting = { },
                selectedSortType = LocalDate.now().toString(),
                username = userName ?: "Не зарегистрирован",
                logout = { model.logout() }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            BottomTwoButtonsBar(
                leftText = "Назад",
                leftButtonClick = { model.deleteIfNewSale() },
                rightText = "Далее",
                rightButtonClick = { model.saveSale() },
            )
        }
    ) { padding ->

            AddSalesFirstContent(
                modifier = Modifier.padding(padding),
                agentValue = uiState.agentId,
                carNumber = uiState.carNumber,
                comment = uiState.notes,
                model = model,
                onAgentSelected = { model.updateAgent(it) },
                onCarNumberChange = { model.updateCarNumber(it) },
                onCommentChange = { model.updateNotes(it) },
                date = remember { LocalDate.now() },
                contentPadding = PaddingValues(
                    start = 8.dp, end = 8.dp,
                ),
                isDefault = uiState.existsESD,
                onDefaultChange = { model.updateExistsESD(it) },
                onClose = { onBack() },
                refreshable = uiState.isLoading
            )

            // Saved: on to step 2; deleted: back; edit finished: sync and back.
            val uiStateHolder = rememberUpdatedState(uiState)
            // Each LaunchedEffect runs on first composition with the flag's initial value and
            // again whenever that flag changes. uiStateHolder is passed instead of uiState so a
            // running handler reads the latest state, not the snapshot from when it started.
            LaunchedEffect(uiState.isSaleSaved) { handleSaleSaved(model, onNext, uiStateHolder) }
            LaunchedEffect(uiState.isSaleDeleted) { handleSaleDeleted(onBack, uiStateHolder) }
            LaunchedEffect(uiState.isEditFinished) { handleEditFinished(model, onBack, uiStateHolder) }
            // userMessage is a string resource id. stringResource is composable, so the text is
            // resolved here during composition rather than inside the effect's coroutine.
            uiState.userMessage?.let { userMessage ->
                val snackbarText = stringResource(userMessage)
                // Keying on the id and the resolved text restarts the effect for each new message.
                // An identical message left in place keeps the running effect instead of launching
                // again.
                LaunchedEffect(snackbarHostState, model, userMessage, snackbarText) {
                    showSnackbarMessage(snackbarHostState, snackbarText, model)
                }
            }

    }
}
/**
 * Makes the same model call as the left bottom button. Nothing here navigates.
 */
private fun handleBack(model: AddSalesFirstViewModel) {
    model.deleteIfNewSale()
}
/**
 * The opt-in is needed for PullToRefreshBox and rememberPullToRefreshState. Field values arrive as
 * parameters and edits leave through the callbacks, but agent titles and lookups are read from the
 * model directly. The date choice is kept only in local state here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddSalesFirstContent(
    refreshable: Boolean,
    carNumber: String,
    comment: String,
    agentValue: String,
    date: LocalDate,
    onCommentChange: (String) -> Unit,
    onAgentSelected: (String) -> Unit,
    onCarNumberChange: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    model: AddSalesFirstViewModel,
    isDefault: Boolean,
    onDefaultChange: (Boolean) -> Unit,
) {
    var isRefreshing by remember { mutableStateOf(false) }
    // Recomposes when the agents arrive, so the titles and the lookups below follow the agent list.
    val agentPairs = model.agentPairs.collectAsState().value
    val titles = model.getAgentTitles()
    val pullToRefreshState = rememberPullToRefreshState()

    // Remembered, so it keeps the moment of first composition across recompositions. It is shown
    // only when useDefaultDate is false.
    var selectedDate by remember { mutableStateOf(Date()) }
    // True shows defaultDate. It is toggled by the checkbox or by a tap on its label row.
    var useDefaultDate by remember { mutableStateOf(true) }
    val keyboardIsOpen by keyboardAsState()

    // Форматируем дату для отображения
    val dateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    // Formatted once on first composition. The text therefore stays on the day the screen opened,
    // even if the screen is still open after midnight.
    val defaultDate = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date()) }
    
    // refreshable carries uiState.isLoading. While it is true the form leaves composition, so its
    // scroll position is lost. selectedDate and useDefaultDate are remembered above this branch
    // and survive.
    if(refreshable){
        // The box has no content. A pull-down gesture calls model.refreshAgents.
        PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { model.refreshAgents() },
        state = pullToRefreshState
    ) {}}
    else{
        // modifier carries the Scaffold padding. verticalScroll lets the whole form scroll when
        // the available height is too small for all fields.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_small))
                .verticalScroll(rememberScrollState())
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.primaryContainer
            ){

            }
            Spacer(modifier = Modifier.height(20.dp))
            val step=0
            // Step index 0 marks this form as the first stage of the progress indicator.
            ShipmentProgressIndicator(
                currentStep = step
            )
            Column {  Text(
                text = "Контрагент",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = 8.dp)
            )
                val fieldTextStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Normal
                )
                // Modifier order matters here. The 1dp vertical padding sits outside the rounded
                // fill, while the 8dp bottom padding comes after the background, so it adds
                // colored space under the row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 1.dp)
                        .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
                        .padding(bottom = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val titles = model.getAgentTitles() // Получаем список названий контрагентов
                        val currentTitle = model.getTitleByValueAgent(agentValue)
                        val agentTitles = model.getAgentTitles()
                        // The field shows titles, but the model stores the agent's value. The
                        // stored agentValue is mapped to its title here, and the field starts
                        // empty when that lookup returns null.
                        val agentTitle = model.getTitleByValueAgent(agentValue) ?: ""
                        // On selection the title is mapped back to a value. A title the model
                        // cannot match is passed on as an empty string.
                        AgentSearchFieldEnhanced(
                            initialValue = agentTitle,
                            agentTitles = agentTitles,
                            onAgentSelected = { newTitle ->
                                val newValue = model.getValueAgentByTitle(newTitle) ?: ""
                                onAgentSelected(newValue) // передаем значение в модель, но отображаем только title
                            },
                            placeholder = "Выберите контрагента"
                        )
                    }
                }
            }

                // Controlled field: the shown text comes from uiState. A typed character appears
                // only after onCarNumberChange updates the model and the new state flows back.
                // Notes below work the same way.
                InputFieldWithTitle(
                    label = "Номер машины",
                    value = carNumber,
                    onValueChange = onCarNumberChange,
                    placeholder = "Введите номер машины",
                )

                InputFieldWithTitle(
                    label = "Примечания",
                    value = comment,
                    onValueChange = onCommentChange,
                    placeholder = "Введите примечания",
                )

                Text(
                    text = "Дата",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Picks between the once-formatted defaultDate and selectedDate. Both use the
                    // dd.MM.yyyy pattern, which gives two-digit day and month.
                    val displayDate = if (useDefaultDate) defaultDate else dateFormat.format(selectedDate)
                    // With enabled false and a no-op onValueChange, the field is display-only. The
                    // trailing icon has no click handler, so tapping anywhere on the field changes
                    // nothing.
                    OutlinedTextField(
                        value = displayDate,
                        onValueChange = {},
                        modifier = Modifier.weight(1f),
                        enabled = false, // Делаем поле только для чтения
                        readOnly = true,
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Filled.DateRange,
                                contentDescription = null
                            )
                        },
                        shape = RoundedCornerShape(8.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The whole row is clickable, so a tap on the label also flips useDefaultDate.
                    // The checkbox's own callback sets the same state directly.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.clickable { useDefaultDate = !useDefaultDate }
                    ) {
                        Checkbox(
                            checked = useDefaultDate,
                            onCheckedChange = { useDefaultDate = it }
                        )
                        Text(
                            text = "По умолчанию",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                Text(
                    text = "Электронный сопроводительный документ",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                val fieldTextStyle2 = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Normal
                )
                // Border and background share one rounded shape, so the outline and fill have
                // matching corners. Unlike the agent box, there is no inner bottom padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 1.dp)
                        .border(1.dp, MaterialTheme.colorScheme.onPrimaryContainer, RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fixed 128dp width keeps the checkbox at the same offset regardless
                        // of label length.
                        Text(
                            text = "ЭСД",
                            style = fieldTextStyle2,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            modifier = Modifier.width(128.dp),
                            textAlign = TextAlign.Start
                        )
                        // isDefault is uiState.existsESD. A tap goes straight to onDefaultChange,
                        // and both the box and the Да/Нет text change only once the model's new
                        // state comes back.
                        Checkbox(
                            checked = isDefault,
                            onCheckedChange = onDefaultChange,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                        Text(
                            text = if (isDefault) "Да" else "Нет",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }

        }
    }
}
