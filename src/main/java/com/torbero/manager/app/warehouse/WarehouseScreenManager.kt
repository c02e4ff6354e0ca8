/*
 * Builds the warehouse screen in Jetpack Compose: a scaffold with a top bar, a bottom tab bar and
 * two floating buttons around a pull-to-refresh list of lumber cards. State flows one way.
 * WarehouseScreenManager collects the view model's uiState, filter state and user name, then
 * passes values and view-model method references down through WarehouseContentMaster to the
 * collapsible filter section and to each card. A card shows either add and remove buttons in edit
 * mode or a tappable price that opens SetPriceDialog, which saves through updateLumberPrice.
 * Messages reach the snackbar through uiState.userMessage. An incoming userMessage argument is
 * handed to the view model and then acknowledged to the caller.
 */
package com.torbero.manager.app.warehouse

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.MasterTab
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.TopAppBarMaster
import com.torbero.manager.app.util.BottomAppBarExampleMaster
import com.torbero.manager.app.util.DecimalInputField
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.addsales.InfoChip as AddFromWarehouseInfoChip
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlin.math.round

/**
 * Hosts the screen scaffold and does its wiring: it collects three view-model flows, keeps the
 * top-bar filter toggle locally, and hands everything else down as values or method references.
 * The view model and snackbar host have defaults, so callers normally pass only navigation
 * callbacks, the tab selection and an Int userMessage, where 0 means there is nothing to show.
 */
@Composable
fun WarehouseScreenManager(
    userMessage: Int,
    onAddPrice: () -> Unit,
    onUserMessageDisplayed: () -> Unit,
    selectedTab: MasterTab,
    onTabSelected: (MasterTab) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    onAddLumber:()->Unit,
    onRemoveLumber:()->Unit,
    viewModel: WarehouseViewModelMaster = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },

    ) {
    // The initial value is displayed until the user-name flow emits. The top bar also substitutes
    // it when the flow emits null, so the bar never gets a null name.
    val username by viewModel.userName.collectAsState("Не зарегистрирован")
    // Only the top bar reads this flag, through isFilterPanelVisible and onToggleFilters; the
    // filter section below keeps its own expanded state in WarehouseContentMaster. It starts as
    // true and is lost when this composable leaves composition.
    var isFilterPanelVisible by remember { mutableStateOf(true) }
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state; uiState supplies isLoading, items, contentValue and userMessage.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Filter selections and the editMode flag come from this second flow, which the filter
    // section, totals and every card read.
    val uiStateSelectedParameters by viewModel.uiStateSelectedParameters.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBarMaster(
                openDrawer = openDrawer,
                title = "Склад круглого леса",
                onAdd = onAddLumber,
                onRefresh = viewModel::refresh,
                modifier = Modifier,
                username = username ?: "Не зарегистрирован",
                onLogout = { viewModel.logout() },
                onToggleFilters = {
                    isFilterPanelVisible = !isFilterPanelVisible
                },
                isFilterPanelVisible = isFilterPanelVisible)
        },
        bottomBar = {
            BottomAppBarExampleMaster(
                selectedTab = selectedTab,
                onTabSelected = onTabSelected
            )
            Spacer(modifier = Modifier.navigationBarsPadding())
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        // Removing boards and the edit mode (± on every card) have no place in the top bar.
        floatingActionButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Removal is an action passed in by the caller, unlike the edit button, which goes
                // straight to the view model.
                FloatingActionButton(onClick = onRemoveLumber) {
                    Icon(imageVector = Icons.Default.Remove, contentDescription = "Убрать")
                }
                // Calls the view model's editMode; the cards read
                // uiStateSelectedParameters.editMode to decide whether to show add and remove
                // buttons instead of the price.
                FloatingActionButton(onClick = viewModel::editMode) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = "Редактировать")
                }
            }
        },

        ) { paddingValues ->

        val swipeRefreshState = rememberSwipeRefreshState(
            isRefreshing = uiState.isLoading
        )

        // Pull-to-refresh and the top-bar refresh button both call viewModel.refresh. The spinner
        // follows uiState.isLoading through swipeRefreshState, so it stops only once the view
        // model clears that flag.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize()
        ) {
            // The scaffold padding goes to the content, not to SwipeRefresh, which fills the whole
            // content slot. totalVolume takes uiState.contentValue unchanged.
            WarehouseContentMaster(
                uiStateSelectedParameters = uiStateSelectedParameters,
                loading = uiState.isLoading,
                lumbers = uiState.items,
                noWarehouseLumberLabel = R.string.no_lumbers,
                noWarehouseLumberIconRes = R.drawable.calendar_empty,
                onAddPrice = onAddPrice,
                onFilterDump = viewModel::onFilterDump,
                onChangeHeight = viewModel::setHeight,
                onChangeWidth = viewModel::setWidth,
                onChangeLength = viewModel::setLength,
                onChangeBreeds = viewModel::updateVBreedByName,
                onChangeVariety = viewModel::updateVarietyByName,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.padding(paddingValues),
                viewModel = viewModel,
                totalVolume = uiState.contentValue,
            )
        }

        // A non-null message id is resolved to text during composition, because stringResource is
        // composable and cannot be called inside the effect's coroutine.
        uiState.userMessage?.let { messageId ->
            val snackbarText = stringResource(messageId)
            // Keying on messageId and its text restarts the effect when a different message
            // arrives, cancelling the snackbar still waiting for the previous one.
            LaunchedEffect(snackbarHostState, viewModel, messageId, snackbarText) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the next
                // line runs only after the message has left the screen.
                snackbarHostState.showSnackbar(snackbarText)
                // Tells the view model the message was shown; if the effect is cancelled by a new
                // key before the snackbar ends, this call is skipped for the old message.
                viewModel.snackbarMessageShown()
            }
        }
        // Holding the callback in updated state lets the effect below call the newest lambda
        // without restarting when only the callback changes.
        val currentOnUserMessageDisplayed by rememberUpdatedState(onUserMessageDisplayed)
        // Runs again only when userMessage changes. A value of 0 does nothing. A new non-zero
        // value is forwarded once to showEditResultMessage, then onUserMessageDisplayed runs.
        // Passing the same non-zero value again with no change in between does not re-run it.
        LaunchedEffect(userMessage) {
            if (userMessage != 0) {
                viewModel.showEditResultMessage(userMessage)
                currentOnUserMessageDisplayed()
            }
        }
    }
}

/**
 * Lays out the collapsible filter and totals section above a list area that shows a loading state,
 * an empty placeholder or the lumber cards. It passes the filter callbacks through unchanged and
 * adds only the local expansion state and the focus-clearing tap.
 */
@Composable
internal fun WarehouseContentMaster(
    uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    loading: Boolean,
    lumbers: List<WarehouseLumber>,
    @StringRes noWarehouseLumberLabel: Int,
    @DrawableRes noWarehouseLumberIconRes: Int,
    onAddPrice: () -> Unit,
    onFilterDump: () -> Unit,
    onChangeHeight: (String) -> Unit,
    onChangeWidth: (String) -> Unit,
    onChangeLength: (String) -> Unit,
    onChangeBreeds: (String) -> Unit,
    onChangeVariety: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WarehouseViewModelMaster,
    totalVolume: Double,
){
    // Used by the column's click handler, so tapping empty space removes focus from the filter
    // text fields, which normally closes the soft keyboard.
    val focusManager = LocalFocusManager.current
    // Expanded by default. It is kept with remember only, so it returns to expanded after a
    // configuration change.
    var isFilterSectionExpanded by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
            .padding(horizontal = 2.dp, vertical = 2.dp)
            .clickable { focusManager.clearFocus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section holds no expansion state of its own: it reports the toggled value and this
        // composable stores it.
        CollapsibleWarehouseFilterSection(
            expanded = isFilterSectionExpanded,
            onExpandedChange = {
                isFilterSectionExpanded = it
            },
            uiStateSelectedParameters = uiStateSelectedParameters,
            viewModel = viewModel,
            totalVolume = totalVolume,
            onFilterDump = onFilterDump,
            onChangeHeight = onChangeHeight,
            onChangeWidth = onChangeWidth,
            onChangeLength = onChangeLength,
            onChangeBreeds = onChangeBreeds,
            onChangeVariety = onChangeVariety
        )

        // Empty content appears only after loading ends. Items [] with loading true gives false,
        // while items [] with loading false gives true.
        val noProducts = lumbers.isEmpty() && !loading

        // weight(1f) gives the list area all the height left under the filter section, so a taller
        // filter card shrinks the list instead of pushing it off screen.
        LoadingContent(
            loading = loading,
            empty = noProducts,
            emptyContent = {
                WarehouseEmptyContent(
                    noTasksLabel = noWarehouseLumberLabel,
                    noTasksIconRes = noWarehouseLumberIconRes,
                    modifier = Modifier
                )
            },
            onRefresh = onRefresh,
            modifier = Modifier.weight(1f)
        ) {

            // One formatter is created each time this content block composes and is shared by
            // every card and its price dialog.
            val decimalFormatter = DecimalFormatter()

            // The 72.dp bottom padding lets the last card scroll above the two floating buttons
            // instead of ending underneath them.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                contentPadding = PaddingValues(bottom = 72.dp) // Отступ для кнопок
            ) {
                // Each lumber gets one card. The edit flag is read here from the filter state and
                // passed the same to every card, so toggling it switches the whole list at once.
                items(lumbers) { lumber ->
                    ProductItemCardMaster(
                        lumber = lumber,
                        viewModel = viewModel,
                        decimalFormatter = decimalFormatter,
                        editMode = uiStateSelectedParameters.editMode,
                        createNewEditLumberWarehouse = viewModel::createNewEditLumberWarehouse

                    )
                }
            }
        }
    }
}

/**
 * Renders a header row that stays visible, with a title and an arrow button, and below it an
 * animated block holding the filter card and the totals card. Expansion belongs to the caller
 * through expanded and onExpandedChange; the filter callbacks and the view model are only
 * forwarded.
 */
@Composable
fun CollapsibleWarehouseFilterSection(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    uiStateSelectedParameters: WarehouseFilterUiStateMaster,
    viewModel: WarehouseViewModelMaster,
    totalVolume: Double,
    onFilterDump: () -> Unit,
    onChangeHeight: (String) -> Unit,
    onChangeWidth: (String) -> Unit,
    onChangeLength: (String) -> Unit,
    onChangeBreeds: (String) -> Unit,
    onChangeVariety: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок раскрывающейся секции
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the free width, so the arrow button stays at the
            // right edge.
            Text(
                text = "Фильтры и объём",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Sends the opposite of the current value. The icon and its description flip only
            // after the caller stores it and recomposes.
            IconButton(onClick = { onExpandedChange(!expanded) }) {
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = if (expanded) "Свернуть" else "Развернуть"
                )
            }
        }


        // Сам скрываемый блок
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // When collapsed, AnimatedVisibility removes these cards from composition after the
            // shrink animation, so any state kept inside them does not survive a collapse.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Панель фильтров
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 8.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // Every change callback given to this section ends up in this card, and it is
                    // the only place onFilterDump is passed.
                    WarehouseFiltersMaster(
                        uiStateSelectedParameters = uiStateSelectedParameters,
                        onChangeHeight = onChangeHeight,
                        onChangeWidth = onChangeWidth,
                        onChangeLength = onChangeLength,
                        onChangeBreeds = onChangeBreeds,
                        viewModel = viewModel,
                        onChangeVariety = onChangeVariety,
                        onFilterDump = onFilterDump,
                    )
                }

                // Блок общего объёма строк
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // totalVolume is the value WarehouseScreenManager read from
                    // uiState.contentValue, not a sum computed from the cards.
                    WarehouseTotalsMaster(
                        totalVolume = totalVolume,
                        uiStateSelectedParameters = uiStateSelectedParameters,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}

/**
 * Shows one lumber entry: the dimension label, then either edit buttons or the price, then a row
 * of chips with pieces per cubic metre, variety, breed and total volume. Price changes go through
 * the dialog to viewModel.updateLumberPrice. Edit actions go to createNewEditLumberWarehouse with
 * an OperationType.
 */
@Composable
fun ProductItemCardMaster(
    lumber: WarehouseLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    viewModel: WarehouseViewModelMaster,
    decimalFormatter: DecimalFormatter,
    editMode: Boolean,
    createNewEditLumberWarehouse: (WarehouseLumber, OperationType) -> Unit,
    ) {
    val shape = RoundedCornerShape(12.dp)
    // Each card keeps its own dialog flag; inside the LazyColumn the flag is lost if the card
    // scrolls out of composition.
    var showPriceDialog by remember { mutableStateOf(false) }

    // The dialog is composed only while the flag is set, so its remembered text starts again from
    // the current price each time it opens.
    if (showPriceDialog) {
        // Confirming saves through the view model by lumber id and closes the dialog, while
        // dismissing closes it without saving. The dialog itself ignores text that does not parse
        // or is not above zero.
        SetPriceDialog(
            lumber.pricePerUnit,
            onConfirm = { price ->
                viewModel.updateLumberPrice(lumber.id, price)
                showPriceDialog = false
            },
            onDismiss = { showPriceDialog = false },
            decimalFormatter = decimalFormatter
        )
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the dimension box take the space left beside the price or the
                // edit buttons.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.primaryContainer,
                            shape = RoundedCornerShape(8.dp))
                        .padding(4.dp),contentAlignment = Alignment.TopStart
                ) {
                    // Each dimension is cut to an Int before display, so fractions are dropped,
                    // not rounded: a length of 6.5 shows as 6. Each value is paired with its unit.
                    val parts = listOf(
                        lumber.height.toInt().toString() to "мм",
                        lumber.width.toInt().toString() to "мм",
                        lumber.length.toInt().toString() to "м",
                        lumber.number.toString() to "шт"
                    )
                    // For each part this appends the value, then its unit smaller and raised, then
                    // an x if another part follows. With height 50, width 150, length 6 and number
                    // 10 the text reads 50ммx150ммx6мx10шт, with the units raised.
                    val text = buildAnnotatedString {
                        parts.forEachIndexed { index, (value, sup) ->
                            append(value)
                            withStyle(
                                SpanStyle(
                                    fontSize = 10.sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append(sup)
                            }
                            // lastIndex is 3 for the four parts, so the separator follows indexes
                            // 0 to 2 only.
                            if (index < parts.lastIndex) {
                                append("x")
                            }
                        }
                    }
                    // The text is black regardless of theme and sits on the primaryContainer
                    // background set on the box.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(2.dp)
                            .align(Alignment.Center),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Black
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // In edit mode, the add and remove buttons report this lumber together with the
                // operation type. Otherwise, the price area opens the price dialog.
                if (editMode) {
                    Row(
                        modifier = Modifier.padding(start = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Reports this lumber with OperationType.ADD; what the operation then does
                        // is up to createNewEditLumberWarehouse.
                        IconButton(
                            onClick = { createNewEditLumberWarehouse(lumber, OperationType.ADD) },
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.secondary
                            )
                        ) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Добавить",
                            )
                        }
                        // Same as the add button but with OperationType.REMOVE; both buttons are
                        // 56.dp squares with the same background.
                        IconButton(
                            onClick = { createNewEditLumberWarehouse(lumber, OperationType.REMOVE) },
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.secondary
                            )
                        ) {
                            Icon(
                                imageVector = Icons.Default.Remove,
                                contentDescription = "Отнять"
                            )
                        }
                    }
                } else {
                    // The whole price area is the tap target, so both the price badge and the
                    // no-price box open the dialog.
                    Box(
                       modifier = Modifier.clickable { showPriceDialog = true },
                       contentAlignment = Alignment.TopStart
                    ) {
                        // A set price is shown cut to an Int, so 1250.75 displays as 1250; a null
                        // price falls through to the no-price box.
                        lumber.pricePerUnit?.let {
                            PriceBadge(
                                priceText = it.toInt().toString(),
                                unitText = unit,
                                modifier = Modifier
                            )
                        } ?: run {
                            Column(
                                modifier = Modifier
                                    .background(Color.LightGray, RoundedCornerShape(8.dp))
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "Нет\nцены",
                                    fontSize = 14.sp,
                                    color = Color.Red,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            // SpaceEvenly spreads the four chips across the card width in a fixed order.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The text is joined without spaces, so a count of 22 gives В 1 м³:22шт; the count
                // comes from calculateCountPerCubicMeter.
                AddFromWarehouseInfoChip("В 1 м³:" + calculateCountPerCubicMeter(lumber) + "шт")
                // Variety and breed titles are looked up by id in the view model; when a lookup
                // returns null, the fixed fallback text is shown instead.
                AddFromWarehouseInfoChip(viewModel.getTitleByValueVariety(lumber.varietyId) ?: "Invalid id of variety")
                AddFromWarehouseInfoChip(viewModel.getTitleByValueBreed(lumber.breedId) ?: "Invalid breedId")
                // Height and width are in millimetres and length is in metres, so dividing the
                // product by 1,000,000 gives cubic metres. For width 150, height 50, length 6 and
                // number 20: 150·50·6·20 = 900,000, and 900,000 / 1,000,000 = 0.9, shown with one
                // decimal as 0.9м³. String.format uses the default locale, so the decimal
                // separator may be a comma.
                AddFromWarehouseInfoChip(String.format("%.1fм³", (lumber.width * lumber.height * lumber.length * lumber.number) / 1000000))
            }
        }
    }
}

/**
 * Edits a price as text and confirms only values that parse and are greater than zero. It keeps
 * its own text state; the caller decides when to close it through onConfirm and onDismiss.
 */
@Composable
fun SetPriceDialog(
    currentPrice: Float?,
    onConfirm: (Float) -> Unit,
    onDismiss: () -> Unit,
    decimalFormatter: DecimalFormatter
) {
    // The initial text is the Float's toString, so a price of 1200 starts as 1200.0; a missing
    // price starts empty.
    var priceText by remember { mutableStateOf(currentPrice?.toString() ?: "") }
    // Tapping outside the dialog or pressing back calls onDismiss just as Отмена does. Every edit
    // in the field passes through decimalFormatter.cleanup before it replaces priceText.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    priceText.toFloatOrNull()?.let {
                        // Text that fails toFloatOrNull, or parses to zero or less, is ignored and
                        // the dialog stays open with no message. Empty text or 0 does nothing,
                        // while 1500 calls onConfirm(1500.0).
                        if (it > 0) onConfirm(it)
                    }
                }
            ) { Text("Подтвердить") }
        },
        dismissButton = {
            Button(onClick = onDismiss) { Text("Отмена") }
        },
        title = { Text("Установить цену") },
        text = {
            DecimalInputField(
                modifier = Modifier,
                decimalFormatter =  decimalFormatter,
                text = priceText,
                onValueChanged = { priceText = decimalFormatter.cleanup(it) },
                label = "Цена"
            )
        }
    )
}


/**
 * Shows the price in large bold text over the unit label, both in the same fixed color, on a white
 * rounded background.
 */
@Composable
private fun PriceBadge(
    priceText: String,
    unitText: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = priceText,
            fontSize = 24.sp,
            color = Color(0xFFCC9A73),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = unitText,
            fontSize = 12.sp,
            color = Color(0xFFCC9A73)
        )
    }
}

/**
 * Returns how many pieces of this section make one cubic metre, rounded to the nearest whole
 * number, or 0 when the volume of one piece is not positive.
 */
private fun calculateCountPerCubicMeter(lumber: WarehouseLumber): Int {
    // Width and height are converted from millimetres to metres; length is already in metres. For
    // 150 by 50 by 6: 0.15 × 0.05 × 6 = 0.045 m³.
    val singleVolumeInCubicMeters =
        (lumber.width / 1000f) * (lumber.height / 1000f) * (lumber.length)
    // This check avoids dividing by zero when any dimension is 0, and also returns 0 for a
    // negative product.
    return if (singleVolumeInCubicMeters > 0) {
        // Continuing the example, 1 / 0.045 ≈ 22.22, which rounds to 22.
        round(1 / singleVolumeInCubicMeters).toInt()
    } else 0
}

/**
 * Draws a small white rounded label with 8.sp black text.
 */
@Composable
private fun InfoChip(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(6.dp),
         contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            fontSize = 8.sp,
            color = Color.Black
        )
    }
}

/**
 * Fills the available space and centres a 96.dp image above the label. The image and label come
 * from the caller; the image description is a fixed string resource.
 */
@Composable
private fun WarehouseEmptyContent(
    @StringRes noTasksLabel: Int,
    @DrawableRes noTasksIconRes: Int,
    modifier: Modifier = Modifier,
    ) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(noTasksIconRes),
            contentDescription = stringResource(R.string.no_lumbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )
        Text(stringResource(noTasksLabel))
    }
}
