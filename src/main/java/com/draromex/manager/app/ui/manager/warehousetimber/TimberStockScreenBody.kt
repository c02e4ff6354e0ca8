/*
 * Builds the log stock screen from the view model's flows. The screen collects the user name, the
 * stock state and the selected filter, then hands them to the refresh content inside a Scaffold
 * whose bars and edit button call back into the view model or the route. The filter section, item
 * cells and the loading and error views below are pieces that content draws. Each reads what it
 * shows from its parameters or the view model and sends edits back through callbacks or view model
 * methods, so none of them keeps filter or stock data itself.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.BottomAppBarExampleMaster
import com.torbero.manager.app.util.CompactDropDownMenuButton
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputFieldSmall
import com.torbero.manager.app.util.MasterTab
import com.torbero.manager.app.util.TopAppBarMaster

/**
 * Log stock screen: top bar, tab bar and a pull-to-refresh list of logs grouped by diameter, with
 * the collapsible filter on top. The edit button toggles the ± buttons on every log. A nonzero
 * user_message from the route is cleared through onMessageDismissed.
 */
@Composable
fun TimberStockScreen(
    user_message: Int,
    onMessageDismissed: () -> Unit,
    currentTab: MasterTab,
    onNavigateToStarred: (MasterTab) -> Unit,
    onNavigateToAdd: () -> Unit,
    onNavigateToProfile: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TimberStockViewModel = hiltViewModel(),
) {
    // collectAsState keeps collecting for as long as the screen is composed, whereas the two flows
    // below use collectAsStateWithLifecycle, which pauses when the lifecycle falls below STARTED.
    val username by viewModel.userName.collectAsState()
    // Starts true; the top bar flips it and reads it back for its toggle. remember keeps it across
    // recompositions but not across recreation of the activity.
    var isFilterPanelVisible by remember { mutableStateOf(true) }
    // The pieces below read these states themselves, so they are passed as State objects.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiStateSelectedParameters = viewModel.uiStateSelectedParameters.collectAsStateWithLifecycle()
    // Read here in composition and passed to the content together with the two states.
    val focusManager = LocalFocusManager.current

    // Refresh and logout in the top bar go straight to the view model, while the drawer and add
    // actions go to the route's navigation callbacks.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBarMaster(
                openDrawer = onNavigateToProfile,
                title = "Склад круглого леса",
                onAdd = onNavigateToAdd,
                onRefresh = viewModel::refresh,
                username = username,
                onLogout = viewModel::logout,
                onToggleFilters = { isFilterPanelVisible = !isFilterPanelVisible },
                isFilterPanelVisible = isFilterPanelVisible
            )
        },
        bottomBar = {
            BottomAppBarExampleMaster(
                selectedTab = currentTab,
                onTabSelected = onNavigateToStarred
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = viewModel::editMode) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = "Редактировать")
            }
        },
    ) { padding ->
        TimberStockRefreshContent(viewModel, uiState, focusManager, uiStateSelectedParameters)(padding)
    }

    // Zero means there is no message. This screen shows none, so the route's message is only
    // cleared.
    LaunchedEffect(user_message) {
        if (user_message != 0) {
            // Because the effect is keyed on user_message, this runs once for each new nonzero
            // value rather than on every recomposition; the same value again does not restart it.
            onMessageDismissed()
        }
    }
}

/**
 * Header row with a toggle above the filter card (length, variety, reset) and the volume card. The
 * total volume counts every log in stock, the filtered volume only the logs the filter shows.
 */
@Composable
fun CollapsibleFilterSection(
    uiStateSelectedParameters: WarehouseTimberFilterUiState,
    viewModel: TimberStockViewModel,
    varietyTitles: List<String>,
    uiState: TimberStockUiState,
    onChangeLength: (String) -> Unit,
    onChangeVariety: (String) -> Unit,
) {
    // Open at first and kept only in this composition; it is independent of the top bar's filter
    // flag.
    var expanded by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header stays visible in both states, so the toggle can always reopen the section.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Фильтры и объём",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            IconButton(onClick = { expanded = !expanded }) {
                // The arrow points up while the section is open and down while it is closed, and
                // its description changes with it for screen readers.
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = if (expanded) "Свернуть" else "Развернуть"
                )
            }
        }

        // When expanded turns false, the cards shrink away and, after the animation, their content
        // leaves composition until it is shown again.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // Field, dropdown and reset button share one row; the first two take equal
                    // weight and the button keeps its fixed 36 dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null length shows an empty field. The formatter is remembered, so one
                        // instance serves every recomposition of this row.
                        DecimalInputFieldSmall(
                            modifier = Modifier.weight(1f),
                            decimalFormatter = remember { DecimalFormatter() },
                            text = uiStateSelectedParameters.length ?: "",
                            onValueChanged = onChangeLength,
                            label = "Длина, м"
                        )
                        // A null variety id shows "Все", which is also the last entry of the list.
                        CompactDropDownMenuButton(
                            modifier = Modifier.weight(1f),
                            items = varietyTitles,
                            onItemSelected = onChangeVariety,
                            selectedOption = uiStateSelectedParameters.varietyId
                                ?.let { viewModel.getTitleByValueVariety(it) } ?: "Все"
                        )
                        // Zero content padding lets the 18 dp icon sit centred in the 36 dp
                        // square. The click goes to resetFilter on the view model, not through a
                        // callback parameter like the two edits.
                        Button(
                            onClick = viewModel::resetFilter,
                            modifier = Modifier
                                .height(36.dp)
                                .width(36.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = "Сбросить",
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                }

                // Volumes are known only once the stock has loaded.
                if (uiState is TimberStockUiState.Success) {
                    // The smart cast to Success is what gives access to totalVolume and
                    // filteredVolume below; in any other state only the filter card shows.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Column(modifier = Modifier.padding(8.dp)) {
                            // "%.3f" rounds to three decimals in the default locale, so a total of
                            // 2.5 prints as 2.500 or 2,500, depending on the device's separator.
                            Text(
                                "Общий объем: ${String.format("%.3f", uiState.totalVolume)} м³",
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(
                                "По фильтру: ${String.format("%.3f", uiState.filteredVolume)} м³",
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The error state of the list: the message and a retry button.
 */
@Composable
fun ErrorContent(
    message: String,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fills the width and centres both children; the caller decides where the block sits
    // vertically.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, color = MaterialTheme.colorScheme.error)
        // Retry only calls onRefresh; reloading and replacing this view are left to the caller.
        Button(onClick = onRefresh) {
            Text(text = "Повторить попытку")
        }
    }
}

/**
 * The loading state of the list: a centred progress indicator.
 */
@Composable
fun FullScreenLoader(modifier: Modifier = Modifier) {
    // fillMaxSize takes all of the parent's bounded space, the 32 dp padding keeps the spinner off
    // the edges, and the Box centres it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * One log cell: diameter, length, count and variety. In edit mode the + and − buttons report this
 * log with ADD or REMOVE.
 */
@Composable
fun TimberItem(
    timber: WarehouseTimber,
    viewModel: TimberStockViewModel,
    modifier: Modifier,
    editMode: Boolean,
    onEditTimber: (WarehouseTimber, OperationType) -> Unit,
) {
    // The title comes from the view model's map, which fills once the tree types arrive; reading
    // the pairs here draws the cell again then.
    val varietyPairs by viewModel.varietyPairs.collectAsState()
    // Size and placement come from the caller's modifier; the card itself sets only its shape and
    // colour.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The diameter is printed as stored, with no unit, after a diameter sign.
            Text(
                text = "Ø ${timber.diameter}",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Length is shown in metres and count in pieces, each as the raw stored value with no
            // formatting.
            Text(text = "${timber.length} м", fontSize = 14.sp)
            Text(text = "${timber.quantity} шт", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // takeIf gives null while varietyPairs is empty, so the fallback text shows until the
            // pairs arrive; after that the looked-up title is used.
            Text(
                text = viewModel.getTitleByValueVariety(timber.varietyId).takeIf { varietyPairs.isNotEmpty() }
                    ?: "Invalid id of variety",
                fontSize = 10.sp
            )
            // Edit mode only adds the button row, so the card grows taller while it is on.
            if (editMode) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Both buttons pass the same timber and no amount; only the OperationType
                    // tells the callback whether to add or remove.
                    IconButton(onClick = { onEditTimber(timber, OperationType.ADD) }) {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "Добавить",
                        )
                    }
                    IconButton(onClick = { onEditTimber(timber, OperationType.REMOVE) }) {
                        Icon(
                            imageVector = Icons.Default.Remove,
                            contentDescription = "Убрать",
                        )
                    }
                }
            }
        }
    }
}
