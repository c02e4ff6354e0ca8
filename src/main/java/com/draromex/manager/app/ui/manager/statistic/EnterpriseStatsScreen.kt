/*
 * Builds the statistics screen from several view model flows: period, filter ids, master and
 * factory name pairs, the two date picker flags, the user name, and a UI state that is Loading,
 * Success or Error. Choices go back as view model calls (setPeriod, the picker and filter updates,
 * refresh, logout). Navigation leaves through callbacks, and the list callbacks receive the
 * current period and filter at the moment of the tap. On Error the message is shown with the same
 * shortcut buttons, so adding and the lists stay reachable without data. The date dialogs are
 * drawn outside the Scaffold whenever their flag is true.
 */
package com.draromex.manager.app.ui.manager.statistic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draromex.manager.app.R
import com.torbero.manager.app.data.source.network.retrofit.EnterpriseStatsResponse
import com.torbero.manager.app.util.BottomAppBarExampleMaster
import com.torbero.manager.app.util.MasterTab
import java.time.LocalDate

/**
 * Statistics for a period, filtered by master and factory. The receipts and sales cards carry the
 * shortcuts to add a receipt or a sale and to open the receipts or sales lists with the chosen
 * period and filter. userMessage is a string resource id; 0 means no message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterpriseStatsScreen(
    userMessage: Int,
    onClearMessage: () -> Unit,
    currentTab: MasterTab,
    onTabSelected: (MasterTab) -> Unit,
    onMenu: () -> Unit,
    onAddReceipt: () -> Unit,
    onReceipts: (PeriodSelection, StatisticFilterUiState) -> Unit,
    onAddSale: () -> Unit,
    onSales: (PeriodSelection, StatisticFilterUiState) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EnterpriseStatsViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // nothing updates from these flows while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val period by viewModel.period.collectAsStateWithLifecycle()
    // masterId and factoryId are null when no master or factory is chosen; the dropdowns below
    // show that as "Все".
    val filter by viewModel.uiStateSelectedParameters.collectAsStateWithLifecycle()
    // Each pair's second element is the display name; the dropdowns list only names and report the
    // choice back by name.
    val masterPairs by viewModel.masterPairs.collectAsStateWithLifecycle()
    val factoryPairs by viewModel.factoryPairs.collectAsStateWithLifecycle()
    val showStartDatePicker by viewModel.showStartDatePicker.collectAsStateWithLifecycle()
    val showEndDatePicker by viewModel.showEndDatePicker.collectAsStateWithLifecycle()
    val userName by viewModel.userName.collectAsStateWithLifecycle()

    // The message is shown once per id; clearing writes 0 back through onClearMessage.
    val message = if (userMessage != 0) stringResource(userMessage) else null
    // rememberUpdatedState lets the running effect call the latest callback without restarting
    // when the caller passes a new lambda.
    val currentOnClearMessage by rememberUpdatedState(onClearMessage)
    // Keyed on the resolved text: after clearing, the key becomes null and the effect does
    // nothing, so the same message id can be shown again later. If the key changes while a
    // snackbar is up, the effect is cancelled and the old message is not cleared.
    LaunchedEffect(message) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            currentOnClearMessage()
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The title column stacks the screen name over the user name from the view
                        // model.
                        Text("Статистика")
                        // A null userName shows the unregistered label instead.
                        Text(
                            userName ?: "Не зарегистрирован",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onMenu) {
                        // The description is the text read aloud for the menu icon, which opens
                        // whatever onMenu opens.
                        Icon(Icons.Filled.Menu, contentDescription = "Меню")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.refresh() }) {
                        // The toolbar refresh and the pull gesture both call viewModel.refresh, so
                        // either one leads to the same reload.
                        Icon(Icons.Filled.Refresh, contentDescription = "Обновить")
                    }
                    IconButton(onClick = { viewModel.logout() }) {
                        Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Выйти")
                    }
                }
            )
        },
        bottomBar = {
            BottomAppBarExampleMaster(
                selectedTab = currentTab,
                onTabSelected = onTabSelected
            )
            Spacer(modifier = Modifier.navigationBarsPadding())
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = uiState is EnterpriseStatsUiState.Loading,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // verticalScroll makes the column a nested-scroll source, which PullToRefreshBox needs
            // to notice a pull; it also lets the cards scroll on short screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin), vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Quick choices bypass the date dialogs and set both ends at once through
                // setPeriod.
                QuickPeriodRow(onSelect = { start, end -> viewModel.setPeriod(start, end) })
                // The two date taps only raise the view model's picker flags; the dialogs
                // themselves are drawn at the end of this function.
                PeriodRow(
                    period = period,
                    onStartClick = { viewModel.openStartDatePicker() },
                    onEndClick = { viewModel.openEndDatePicker() }
                )
                // Equal weights split the row width evenly between the two dropdowns.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // "Все" is appended after the names, so pairs [(a, "A"), (b, "B")] give ["A",
                    // "B", "Все"]; the selected text falls back to "Все" when masterId is null or
                    // its title lookup returns null.
                    FilterDropDown(
                        label = "Мастер",
                        items = masterPairs.map { it.second } + "Все",
                        selected = filter.masterId?.let { viewModel.getTitleByValueMasterId(it) } ?: "Все",
                        onSelected = { viewModel.updateMasterByName(it) },
                        modifier = Modifier.weight(1f)
                    )
                    // Same pattern for factories: names from factoryPairs, "Все" last, and the
                    // choice sent back by name.
                    FilterDropDown(
                        label = "Пилорама",
                        items = factoryPairs.map { it.second } + "Все",
                        selected = filter.factoryId?.let { viewModel.getTitleByValueFactoryId(it) } ?: "Все",
                        onSelected = { viewModel.updateFactoryByName(it) },
                        modifier = Modifier.weight(1f)
                    )
                }

                // uiState is a delegated property, so it is copied into a local val to let the
                // branches smart-cast it. Loading shows an inline spinner here, and
                // PullToRefreshBox shows its own indicator too, because both read the same state.
                when (val state = uiState) {
                    is EnterpriseStatsUiState.Loading -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        contentAlignment = Alignment.Center
                    ) { CircularProgressIndicator() }

                    is EnterpriseStatsUiState.Success -> StatsFigures(
                        data = state.data,
                        isToday = state.isToday,
                        onAddReceipt = onAddReceipt,
                        onReceipts = { onReceipts(period, filter) },
                        onAddSale = onAddSale,
                        onSales = { onSales(period, filter) }
                    )

                    is EnterpriseStatsUiState.Error -> {
                        // The Error message is shown as given, in the error colour, with no string
                        // resource lookup.
                        Text(
                            state.message,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(vertical = 8.dp)
                        )
                        // Without data there are no cards, so the shortcut rows are repeated here
                        // to keep adding and listing reachable.
                        ShortcutButtons("Приёмки", onAddReceipt) { onReceipts(period, filter) }
                        ShortcutButtons("Отгрузки", onAddSale) { onSales(period, filter) }
                    }
                }
            }
        }
    }

    // Both dialogs are composed only while their view model flag is true and close only through
    // the view model; a null selection is ignored.
    if (showStartDatePicker) {
        // The start may not pass the current end; the view model keeps it out of the future.
        SingleDatePickerDialogNew(
            initialDate = period.start,
            maxDate = period.end,
            onDateSelected = { date -> if (date != null) viewModel.safeSetStartDate(date) },
            onDismiss = { viewModel.closeStartDatePicker() }
        )
    }

    if (showEndDatePicker) {
        // The end can run from the current start up to today; with the start five days back, only
        // those five days and today can be picked. LocalDate.now() is read again on every
        // recomposition.
        SingleDatePickerDialogNew(
            initialDate = period.end,
            minDate = period.start,
            maxDate = LocalDate.now(),
            onDateSelected = { date -> if (date != null) viewModel.safeSetEndDate(date) },
            onDismiss = { viewModel.closeEndDatePicker() }
        )
    }
}

/**
 * Today, the last week or the last month, each ending today.
 */
@Composable
private fun QuickPeriodRow(onSelect: (LocalDate, LocalDate) -> Unit) {
    // Chips act as one-tap actions: selected is always false, so none stays highlighted after a
    // period is set.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        QuickPeriod.entries.forEach { quick ->
            val today = LocalDate.now()
            FilterChip(
                selected = false,
                onClick = {
                    when (quick) {
                        QuickPeriod.TODAY -> onSelect(today, today)
                        // minusWeeks(1) sets the start seven days before today, with today as the
                        // end.
                        QuickPeriod.WEEK -> onSelect(today.minusWeeks(1), today)
                        // minusMonths(1) clamps to the last valid day, so from the 31st of a month
                        // that follows a 30-day month the start is the 30th.
                        QuickPeriod.MONTH -> onSelect(today.minusMonths(1), today)
                    }
                },
                label = {
                    Text(
                        when (quick) {
                            QuickPeriod.TODAY -> "Сегодня"
                            QuickPeriod.WEEK -> "Неделя"
                            QuickPeriod.MONTH -> "Месяц"
                        }
                    )
                }
            )
        }
    }
}

/**
 * Draws a heading and three cards from one response; the receipts and sales cards end with their
 * own shortcut rows.
 */
@Composable
private fun StatsFigures(
    data: EnterpriseStatsResponse,
    isToday: Boolean,
    onAddReceipt: () -> Unit,
    onReceipts: () -> Unit,
    onAddSale: () -> Unit,
    onSales: () -> Unit
) {
    // The heading shows the period text from the response only when isToday is false; a null
    // period leaves just the prefix.
    Text(
        if (isToday) "За сегодня" else "За период " + (data.period ?: ""),
        style = MaterialTheme.typography.titleMedium
    )
    StatsCard("Производство") {
        // "%.2f" uses the device's default locale, so 3.14159 shows as "3.14", or "3,14" where the
        // locale uses a decimal comma; counts are shown unformatted via toString.
        FigureRow("Поступило леса, м³", "%.2f".format(data.stats.woodReceipt))
        FigureRow("Распилено леса, м³", "%.2f".format(data.stats.woodSawing))
        FigureRow("Выпуск доски, м³", "%.2f".format(data.stats.boardVolume))
        FigureRow("Досок, шт.", data.stats.boardCount.toString())
        FigureRow("Коэффициент выхода", "%.2f".format(data.stats.outputCoefficient))
    }
    StatsCard("Приёмки") {
        FigureRow("Лес, м³", "%.2f".format(data.incomes.totalWood))
        FigureRow("Машин", data.incomes.totalCars.toString())
        // The list callbacks here take no arguments because the caller has already bound the
        // period and filter.
        ShortcutButtons("Приёмки", onAddReceipt, onReceipts)
    }
    StatsCard("Отгрузки") {
        FigureRow("Выручка, ₽", "%.2f".format(data.sales.totalRevenue))
        FigureRow("Продано доски, м³", "%.2f".format(data.sales.soldBoardVolume))
        FigureRow("Продано досок, шт.", data.sales.soldBoardCount.toString())
        FigureRow("Отгрузок", data.sales.salesCount.toString())
        FigureRow("Отгрузок с физ. лицами", data.sales.salesCountWithIndividuals.toString())
        ShortcutButtons("Отгрузки", onAddSale, onSales)
    }
}

/**
 * The title sits above the caller's content inside one full-width card, with 4dp between children.
 */
@Composable
private fun StatsCard(title: String, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            content()
        }
    }
}

/**
 * SpaceBetween pushes the label to the left edge and the value to the right edge of the full-width
 * row.
 */
@Composable
private fun FigureRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * "Добавить" opens a new receipt or sale, listTitle opens the list for the chosen period and filter.
 */
@Composable
private fun ShortcutButtons(listTitle: String, onAdd: () -> Unit, onList: () -> Unit) {
    // Equal weights give the add and list buttons half the row each.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Button(onClick = onAdd, modifier = Modifier.weight(1f)) { Text("Добавить") }
        OutlinedButton(onClick = onList, modifier = Modifier.weight(1f)) { Text(listTitle) }
    }
}
