/*
 * Builds the sales list screen: a scaffold whose top bar shows the user name and whose bottom bar
 * leads back, with a body that shows a period and master filter above either a loading, empty or
 * sales list state. State flows one way: SaleViewModel exposes flows (uiState, period, filter
 * parameters, date-picker flags, master pairs) that the composables collect, and user actions go
 * back as view-model calls or as the onSaleView and onSaleEdit callbacks. Each sale card keeps its
 * own delete-dialog flag, and the two date pickers are shown only while the view model's matching
 * flag is true.
 */
package com.draromex.manager.app.ui.master.sales

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torbero.manager.app.data.entities.Sale
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.util.LoadingContent
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.statistic.SalesFilterSection
import com.draromex.manager.app.ui.manager.statistic.SingleDatePickerDialogNew

import java.time.LocalDate

@Composable
fun SalesScreen(
    onSaleView: (String) -> Unit,
    onSaleEdit: (String, String, String, String?) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: SaleViewModel = hiltViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Both the system back gesture (through BackHandler) and the bottom bar end up calling the
    // same onBack callback.
    fun handleBack() {
        onBack()
    }

    BackHandler(onBack = ::handleBack)
    // collectAsState with an initial value shows the fallback string until the flow first emits;
    // the State object itself, not its value, is handed to the top bar.
    val userName = model.userName.collectAsState("Не зарегистрирован")
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val uiStateSelectedParameters by model.uiStateSelectedParameters.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SalesScreenTopBar(
                username = userName,
                viewModel = model,
                openDrawer = openDrawer
            )
        },
        bottomBar = { SalesScreenBottomBar(onBack = onBack) },
        snackbarHost = { androidx.compose.material3.SnackbarHost(hostState = state) }
    ) { paddingValues ->
        SalesScreenBody(
            model = model,
            uiState = uiState,
            onSaleEdit = onSaleEdit,
            onSaleView = onSaleView,
            paddingValues = paddingValues
        )
    }
}

/**
 * Passes the view-model state to the sales content, inside the scaffold's padding.
 */
@Composable
private fun SalesScreenBody(
    model: SaleViewModel,
    uiState: SaleUiState,
    onSaleEdit: (String, String, String, String?) -> Unit,
    onSaleView: (String) -> Unit,
    paddingValues: PaddingValues
) {
    // Each value is taken from the current SaleUiState snapshot, so the content recomposes
    // whenever uiState emits. Note the routing of totals: allPriceOfDay arrives as sum and
    // allVolumeOfDay as average, and SalesContent forwards them to SalesContentBody as
    // allPricePerDay and allVolumeOfDay.
    SalesContent(
        isLoading = uiState.isLoading,
        sales = uiState.items,
        emptyTextRes = uiState.filteringUiInfo.noSaleLabel,
        emptyImageRes = uiState.filteringUiInfo.noSaleIconRes,
        onRetry = model::refresh,
        onSaleEdit = onSaleEdit,
        onSaleView = onSaleView,
        modifier = Modifier.padding(paddingValues),
        sum = uiState.allPriceOfDay,
        average = uiState.allVolumeOfDay,
        model = model
    )
}

/**
 * Delete confirmation for one sale. The panel closes itself by clearing its flag, which closes
 * the dialog.
 */
@Composable
private fun SaleDetailsDialog(model: SaleViewModel, sale: Sale, onDismiss: () -> Unit) {
    // The flag starts true, so the panel is visible as soon as the dialog opens; SaleItemSurface
    // receives the MutableState itself so it can write to it.
    val showConfirmDialog = remember { mutableStateOf(true) }
    // The effect is keyed on the flag, so it runs again each time the value changes; only a change
    // to false calls onDismiss, which in SaleItem clears showDialog and removes the Dialog.
    LaunchedEffect(showConfirmDialog.value) {
        if (!showConfirmDialog.value) onDismiss()
    }
    SaleItemSurface(model, sale, showConfirmDialog).Content()
}

@Composable
private fun SalesContent(
    isLoading: Boolean,
    sales: List<Sale>,
    emptyTextRes: Int,
    emptyImageRes: Int,
    onRetry: () -> Unit,
    onSaleEdit: (String, String, String, String?) -> Unit,
    onSaleView: (String) -> Unit,
    modifier: Modifier = Modifier,
    sum: Double,
    average: Double,
    model: SaleViewModel
) {
    // period supplies the start and end bounds for both date pickers and the filter section; the
    // two picker flags decide which picker dialog, if any, is shown.
    val period by model.period.collectAsState()
    val filters by model.uiStateSelectedParameters.collectAsStateWithLifecycle()
    val showStartDatePicker by model.showStartDatePicker.collectAsState()
    val showEndDatePicker by model.showEndDatePicker.collectAsState()
    // Read as state, so the master filter's titles follow the masters that arrive after the screen opens.
    val masterPairs = model.masterPairs.collectAsState().value
    Column(modifier = modifier.fillMaxSize()) {
        // The master choices are the view model's titles plus one extra entry appended at the end.
        // The selected title is looked up only when masterId is set; with no master chosen, null
        // is passed instead.
        SalesFilterSection(
            model,
            period,
            model.getMasterTitles() + "Все",
            filters.masterId?.let { model.getTitleByValueMasterId(it) }
        )
        // empty is true only once loading has finished, so the empty illustration never replaces
        // the loading indicator; onRefresh reruns model.refresh.
        LoadingContent(
            loading = isLoading,
            empty = sales.isEmpty() && !isLoading,
            emptyContent = {
                SalesEmptyContent(
                    textRes = emptyTextRes,
                    imageRes = emptyImageRes,
                    modifier = Modifier
                )
            },
            onRefresh = onRetry,
            content = {
                SalesContentBody(
                    sales = sales,
                    selectedParameters = model.uiStateSelectedParameters.collectAsStateWithLifecycle(),
                    onSaleEdit = onSaleEdit,
                    onSaleView = onSaleView,
                    viewModel = model,
                    allVolumeOfDay = average,
                    allPricePerDay = sum
                )
            }
        )
    }

    // Показываем диалоги выбора даты
    if (showStartDatePicker) {
        // The start picker cannot go past the current end date, which keeps start no later than
        // end. A null selection is ignored, and the chosen date goes through safeSetStartDate.
        SingleDatePickerDialogNew(
            maxDate = period.end,
            onDateSelected = { if (it != null) model.safeSetStartDate(it) },
            onDismiss = { model.closeStartDatePicker() },
            initialSelectedDate = period.start
        )
    }

    // The end picker is bounded below by the current start and above by today, so the period can
    // never end in the future or before it starts.
    if (showEndDatePicker) {
        SingleDatePickerDialogNew(
            minDate = period.start,
            maxDate = LocalDate.now(),
            onDateSelected = { if (it != null) model.safeSetEndDate(it) },
            onDismiss = { model.closeEndDatePicker() },
            initialSelectedDate = period.end
        )
    }
}

/**
 * One card per sale: coloured sync dot, label chips for the sale's fields, an amount line, a note,
 * and a column of view, delete and edit buttons. The delete dialog flag lives in this card, so
 * each sale opens its own dialog.
 */
@Composable
fun SaleItem(
    uiStateSelectedParameters: SalesFilterUiState, sale: Sale, onSaleEdit: (String, String, String, String?) -> Unit,
    onSaleView: (String) -> Unit,
    viewModel: SaleViewModel
) {
    // Состояние для диалогового окна
    var showDialog by remember { mutableStateOf(false) }

    // Диалоговое окно
    if (showDialog) {
        // Tapping outside the dialog and the panel closing itself both reset the same showDialog
        // flag, so either path removes the dialog.
        Dialog(onDismissRequest = { showDialog = false }) {
            SaleDetailsDialog(
                model = viewModel,
                sale = sale,
                onDismiss = { showDialog = false },
            )
        }
    }
    val syncStatus = sale.syncStatus
    // Colour of the sync indicator: every status other than SYNCED shows red, and only SYNCED
    // shows green.
    val red = Color(0xFFF44336)
    val green = Color(0xFF4CAF50)
    val spacing = 8.dp

    // Border and background share the same rounded shape, so the fill stays inside the outline at
    // the corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.horizontal_margin),
                    vertical = dimensionResource(id = R.dimen.list_item_padding)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label column all width left over after the fixed 48 dp button
            // column, so long labels wrap instead of pushing the buttons off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        modifier = Modifier.size(14.dp),
                        shape = androidx.compose.foundation.shape.CircleShape,
                        color = if (syncStatus != SyncStatus.SYNCED) red else green
                    ) {
                        // The 14 dp circle carries its meaning through colour alone; the
                        // placeholder only fills it.
                        SalesPlaceholder()
                    }

                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        tonalElevation = 2.dp
                    ) {
                        SaleItemSecondaryLabel(sale, spacing)
                    }

                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                        tonalElevation = 2.dp
                    ) {
                        SaleItemTertiaryLabel(sale, spacing)
                    }
                }

                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    tonalElevation = 1.dp
                ) {
                    // Unlike the other labels, the amount label also gets the view model.
                    SaleItemAmountLabel(viewModel, sale, spacing)
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        tonalElevation = 1.dp
                    ) {
                        SaleItemTotalLabel(sale, spacing)
                    }

                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        tonalElevation = 2.dp
                    ) {
                        SaleItemPrimaryLabel(sale, spacing)
                    }
                }

                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    tonalElevation = 1.dp
                ) {
                    SaleItemNoteLabel(sale, spacing)
                }
            }

            Column(
                modifier = Modifier.padding(start = spacing),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Opens the sale for viewing by its id alone, without the period or filter.
                IconButton(
                    onClick = { onSaleView(sale.id) },
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    ViewIcon()
                }

                // Does not delete directly; it only raises the local flag that shows the
                // confirmation dialog.
                IconButton(
                    onClick = { showDialog = true }, // Показываем диалоговое окно
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    DeleteIcon()
                }

                // The period is read from viewModel.period.value at click time, not captured
                // during composition, so the edit screen gets the period in force when tapped.
                // LocalDate.toString gives ISO yyyy-MM-dd text, and masterId stays null when no
                // master filter is set.
                IconButton(
                    onClick = {
                            onSaleEdit(
                                sale.id,
                                viewModel.period.value.start.toString(),
                                viewModel.period.value.end.toString(),
                                uiStateSelectedParameters.masterId
                            )
                    },
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    EditIcon()
                }
            }
        }
    }

}

/**
 * Shows a volume in cubic metres. The value is formatted to two decimals, followed by a space, the
 * unit letter and a smaller raised "3". For example, 1.5f becomes "1.50 м³".
 */
@Composable
internal fun MeasurementPair(name: Float, modifier: Modifier = Modifier) {
    val annotatedString = buildAnnotatedString {
        // String.format uses the default locale, so the decimal separator follows the device
        // locale; in a locale that uses commas, 1.5f prints as "1,50".
        append("%.2f".format(name) + " ")
        append("м")
        // Only the "3" gets the 12 sp superscript style; the number and the unit letter keep the
        // bodyMedium size set on the Text.
        withStyle(
            style = SpanStyle(
                fontSize = 12.sp,
                baselineShift = BaselineShift.Superscript
            )
        ) {
            append("3")
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium // Задаём стиль по умолчанию
    )
}

/**
 * Contains the layout for the empty state of a particular timber sales page.
 */
@Composable
private fun SalesEmptyContent(
    @StringRes textRes: Int, @DrawableRes imageRes: Int, modifier: Modifier = Modifier
) {
    // The column fills all the space LoadingContent gives it and centres the image and text both
    // ways.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is one fixed string whichever imageRes the current filter
        // supplies.
        Image(
            painter = painterResource(imageRes),
            contentDescription = stringResource(R.string.no_timbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )

        Text(stringResource(textRes))
    }
}
