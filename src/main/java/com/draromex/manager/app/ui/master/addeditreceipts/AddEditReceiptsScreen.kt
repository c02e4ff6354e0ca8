/*
 * Builds the screen for adding or editing a receipt. AddEditReceiptScreen collects the view
 * model's state and wraps the body in a Scaffold with a top bar, a save button and a snackbar
 * host. Both the system back gesture and the top bar arrow go through one handler: it deletes a
 * new receipt and saves an existing one. AddEditReceiptContent draws the form with provider and
 * carrier search fields, a car number field and a date button that opens a picker limited to the
 * last two weeks. A final button opens the timber list for adding or for editing, depending on
 * whether the volume is zero.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.torbero.manager.app.util.AddEditLumberTopAppBar
import com.torbero.manager.app.util.AgentSearchFieldEnhanced
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.statistic.DateButton
import com.draromex.manager.app.ui.manager.statistic.SingleDatePickerDialogNew
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Screen entry point. The state holder, the callbacks and the snackbar host are passed on to
 * AddEditReceiptContentLambda, and its result is called with the Scaffold's inner padding to draw
 * the body. navController is not used here; it is only forwarded to that lambda.
 */
@Composable
fun AddEditReceiptScreen(
    @StringRes topBarTitle: Int,
    onReceiptUpdate: () -> Unit,
    onEditTimberList: (String) -> Unit,
    onAddTimberList: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AddEditReceiptViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    navController: NavHostController
) {
    // The State object is kept as well as the delegated value because the content lambda receives
    // the holder itself, while this function reads its current value through uiState.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Calls neither onBack nor navController, so a back press only starts a delete or a save in
    // the view model. The screen stays until something reacts to that result.
    fun handleBack() {
        if (uiState.isNew) {
            viewModel.deleteIfNewReceipt()
        } else {
            viewModel.saveReceipt()
        }
    }

    // Enabled for as long as this screen is composed, so every system back press lands here and
    // never pops the back stack directly.
    BackHandler(enabled = true) {
        handleBack()
    }



    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AddEditLumberTopAppBar(
                topBarTitle = topBarTitle,
                onBack = {
                    handleBack()
                }
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { viewModel.saveReceipt() }
            ) {
                // The floating button always calls saveReceipt, even for a new receipt. It never
                // takes the delete path that back takes.
                AddEditReceiptsSaveIcon()
            }
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            // The content with its refresh, the saved, deleted and snackbar effects, and the
            // volume handed back by the timber screens.
            AddEditReceiptContentLambda(
                viewModel,
                uiStateHolder,
                onReceiptUpdate,
                onBack,
                navController,
                onEditTimberList,
                onAddTimberList,
                snackbarHostState
            )(innerPadding)
        }
    }
}

/**
 * Draws the receipt form from the values passed in. It also reads the view model directly for the
 * date picker flag, the provider and carrier lists and the mapping between titles and stored
 * values. Edits leave through the on...Change callbacks, and the timber button hands receiptId to
 * onAddTimber or onEditTimber.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddEditReceiptContent(
    usePullToRefresh: Boolean,
    amount: String,
    providerValue: String,
    carrierValue: String,
    volume: Float,
    date: LocalDate,
    onProviderChange: (String) -> Unit,
    onCarrierChange: (String) -> Unit,
    onAmountChange: (String) -> Unit,
    onReceiptUpdate: () -> Unit,
    onBack: () -> Unit,
    receiptId: String,
    isLoading: Boolean,
    onEditTimber: (String) -> Unit,
    onAddTimber: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDateClick: () -> Unit,
    viewModel: AddEditReceiptViewModel
) {
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // A view model flow decides whether the picker dialog is shown. It is collected with
    // collectAsState, which unlike the other collectors here does not stop with the lifecycle.
    val showDatePicker by viewModel.showDatePicker.collectAsState()
    // The pairs are read as state, so this content recomposes (titles and the id lookups below) once
    // they arrive.
    val providerTitles = viewModel.providerPairs.collectAsStateWithLifecycle().value.map { it.second }
    val carrierTitles = viewModel.carrierPairs.collectAsStateWithLifecycle().value.map { it.second }

    // Remembered so the pattern is not rebuilt on each recomposition. Day and month are padded to
    // two digits and the year has four, all separated by dots.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    if (showDatePicker) {
        // The range is worked out from today on each recomposition while the dialog is open. If
        // today is the 20th, the earliest date that can be chosen is the 6th, two weeks before.
        val startDate = LocalDate.now().minusWeeks(2)
        val endDate = LocalDate.now()

        SingleDatePickerDialogNew(
            currentDate = date, // Используем текущую дату из ViewModel
            startDate = startDate,
            endDate = endDate,
            onDateSelected = { selectedDate ->
                selectedDate?.let {
                    // A null selection is ignored. Only a real date reaches safeSetEndDate, and
                    // closing the dialog is left to onDismiss and the view model.
                    viewModel.safeSetEndDate(it) // Устанавливаем выбранную дату в ViewModel
                }
            },
            onDismiss = {
                viewModel.closeEndDatePicker() // Закрываем диалоговое окно
            }
        )
    }

    if (usePullToRefresh) {
        PullToRefreshBox(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            onRefresh = {
            }
        ) {
        }
    } else {
        // The form below is drawn only when usePullToRefresh is false.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.horizontal_margin))
                .verticalScroll(rememberScrollState())
        ){
            // Shared by every field row. Padding added after background by a caller, such as the
            // bottom 8.dp on the agent rows, falls inside the rounded background rather than
            // outside it.
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 1.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))

            // Used for the row labels and for both texts of the timber button.
            val titleStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.Normal
            )

            val textStyle = MaterialTheme.typography.bodyLarge.copy(
                textAlign = TextAlign.Center
            )

            Box(modifier = rowModifier.padding(bottom = 8.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // This local list comes from getProviderTitles() and shadows the
                    // providerTitles collected above. The provider field therefore does not use
                    // the state-backed list, while the carrier field does.
                    val providerTitles = viewModel.getProviderTitles()
                    // Turns the stored provider value into its shown title. A value with no match
                    // gives an empty string, so the field starts blank.
                    val initialProviderTitle = viewModel.getTitleByValueProvider(providerValue) ?: ""

                    // A chosen title is mapped back to its stored value. If no value matches, an
                    // empty string is passed to onProviderChange.
                    AgentSearchFieldEnhanced(
                        initialValue = initialProviderTitle,
                        agentTitles = providerTitles,
                        onAgentSelected = { selectedTitle ->
                            // Преобразуем выбранное название в значение
                            val selectedValue = viewModel.getValueProviderByTitle(selectedTitle)
                            onProviderChange(selectedValue ?: "") // Обновляем ViewModel
                        },
                        placeholder = "Выберите поставщика",
                    )
                }
            }

            Box(modifier = rowModifier.padding(bottom = 8.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same lookup as for the provider. An unknown carrier value starts the field
                    // empty.
                    val initialTitle = viewModel.getTitleByValueCarrier(carrierValue) ?: ""

                    // Uses carrierTitles collected as state, so the list refreshes when
                    // carrierPairs emits. An unmatched title is passed on as an empty string.
                    AgentSearchFieldEnhanced(
                        initialValue = initialTitle,
                        agentTitles = carrierTitles,
                        onAgentSelected = { selectedTitle ->
                            val selectedValue = viewModel.getValueCarrierByTitle(selectedTitle)
                            onCarrierChange(selectedValue ?: "")
                        },
                        placeholder = "Выберите перевозчика",
                    )
                }
            }

            Box(modifier = rowModifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and the field each take weight 1f, so the 56.dp row is split into
                    // two equal halves.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        text = "Номер машины",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = titleStyle
                    )
                    // Shows the car number held in amount. Every keystroke goes straight to
                    // onAmountChange without filtering. The borders are transparent, so only the
                    // row's background frames the field.
                    OutlinedTextField(
                        value = amount,
                        onValueChange = onAmountChange,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        textStyle = textStyle,
                        placeholder = { Text("Введите номер машины") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        shape = RoundedCornerShape(0),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent
                        ),
                        singleLine = true
                    )
                }
            }
            Box(modifier = rowModifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Recomputed whenever date changes, using the remembered dd.MM.yyyy formatter.
                    val formattedDate = date.format(dateFormatter)

                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        text = "Дата",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = titleStyle
                    )

                    // Only reports the click through onDateClick. The dialog above appears once
                    // the view model's showDatePicker flow turns true.
                    DateButton(
                        text = formattedDate,
                        onClick = onDateClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Only a volume of exactly 0f counts as empty and calls onAddTimber. Any other
                // value calls onEditTimber, so 0.0004 opens the edit path even though it is shown
                // as 0.000. Both receive the same receiptId.
                OutlinedButton(
                    onClick = {
                        if (volume == 0f)
                            onAddTimber(receiptId)
                        else
                            onEditTimber(receiptId)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min)
                        .padding(start = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.surface),
                    border = ButtonDefaults.outlinedButtonBorder.copy(width = 1.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        if (volume == 0f) {
                            // The label holds a line break, and maxLines = 2 keeps both lines.
                            Text(
                                text = "Добавить\nтычковку",
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Center,
                                fontSize = 16.sp,
                                maxLines = 2,
                                style = titleStyle,
                            )
                        } else {
                            val annotatedString = buildAnnotatedString {
                                // Uses three decimals in the default locale, so 12.5 becomes "
                                // 12.500 м" with a comma or a dot as the device dictates. The
                                // cubic 3 is added next as a smaller superscript span.
                                append(" ${"%.3f".format(volume)} м")
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 16.sp,
                                        baselineShift = BaselineShift.Superscript,
                                    )
                                ) {
                                    append("3")
                                }
                            }

                            Text(
                                text = annotatedString,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = titleStyle,
                            )
                        }
                    }
                }
            }
        }
    }
}
