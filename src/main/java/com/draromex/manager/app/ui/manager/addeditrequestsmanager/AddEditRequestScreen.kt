/*
 * Builds the manager's screen for creating or editing a request, along with the small pieces the
 * read-only request view also uses. AddRequestScreenManager collects the view model's flows and
 * passes their current values and view model method references down to AddRequestContentManager.
 * After the Scaffold it composes effects that read the same state. The content draws the form, the
 * totals and a lazy list with one card per board line, and each card keeps its own price-dialog
 * flag. Every edit goes up as a view model call, and the fields show only what the collected state
 * holds, so the composables keep no copy of the request beyond dialog flags.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.statistic.DateButton
import com.draromex.manager.app.ui.manager.statistic.SingleDatePickerDialogNew
import com.draromex.manager.app.ui.master.addsales.InfoChip
import com.draromex.manager.app.ui.master.addsales.PriceBadge
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.util.AgentSearchFieldEnhanced
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.InputFieldWithTitle
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.RequestTopAppBar
import com.torbero.manager.app.warehouse.SetPriceDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Adds or edits a request: agent, recipient, shipment date, notes, the ESD flag and its board lines.
 * [requestItem] opens the board line screen for the request id, [requestConstruction] runs after a
 * save and [requestAgent] after a delete or a back press.
 */
@Composable
fun AddRequestScreenManager(
    requestItem: (String) -> Unit,
    requestConstruction: () -> Unit,
    requestAgent: () -> Unit,
    menuBurger: () -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: AddEditRequestViewModelManager = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Until the flow emits, the placeholder name is shown. The elvis in the top bar also covers a
    // null the flow may emit later.
    val userName by viewModel.userName.collectAsState(initial = "Не зарегистрирован")
    // These are kept as State objects rather than delegated values, so the effect functions below
    // receive the State itself and read its current value when they run.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiStateLumbers = viewModel.uiStateLumbers.collectAsStateWithLifecycle()
    // requestCreated and requestToAddLumber are read nowhere in the layout; they are collected
    // only to be handed to AddLumberEffect.
    val requestCreated = viewModel.requestCreated.collectAsStateWithLifecycle()
    val requestToAddLumber = viewModel.requestToAddLumber.collectAsStateWithLifecycle()

    // Back deletes a request that was only started and saves an existing one.
    BackHandler { viewModel.deleteIfNewRequest() }

    // Both top bar date arguments are today's ISO date string, and its date callback does nothing.
    // The delete and save buttons only call the view model; any navigation after them is left to
    // the effects composed after the Scaffold.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RequestTopAppBar(
                menuBurger,
                Modifier,
                listOf(LocalDate.now().toString()),
                {},
                LocalDate.now().toString(),
                userName ?: "Не зарегистрирован",
                { viewModel.logout() }
            )
        },
        bottomBar = {
            BottomTwoButtonsBar(
                leftButtonClick = { viewModel.deleteRequest() },
                rightButtonClick = { viewModel.saveRequest() },
                leftText = "Удалить",
                rightText = "Сохранить"
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        AddRequestContentManager(
            loading = uiState.value.isLoading,
            items = uiStateLumbers.value.items,
            noSuchLumbers = R.string.no_such_lumbers,
            appIcon2 = R.drawable.app_icon_2,
            modifier = Modifier.padding(paddingValues),
            notes = uiState.value.notes,
            agentId = uiState.value.agentId,
            recipientId = uiState.value.recipientId,
            dateOfShipment = uiState.value.dateOfShipment,
            contentPrice = uiStateLumbers.value.contentPrice,
            contentVolume = uiStateLumbers.value.contentVolume,
            deleteLumber = viewModel::deleteLumber,
            updateNotes = viewModel::updateNotes,
            updateAgent = viewModel::updateAgent,
            updateDateOfShipment = viewModel::updateDateOfShipment,
            viewModel = viewModel,
            existsESD = uiState.value.existsESD,
            updateExistsESD = viewModel::updateExistsESD
        )
    }

    // Each effect gets the callback it may trigger plus the State objects, so the condition it
    // waits for is decided inside it, not here.
    AddLumberEffect(requestItem, viewModel, requestCreated, requestToAddLumber, uiState)
    AddRequestSavedEffect(viewModel, requestConstruction, uiState)
    AddRequestDeletedEffect(viewModel, requestAgent, uiState)
    // The snackbar effect is composed only while a message id is set. The id is resolved to text
    // here, in the current locale, before being handed over.
    uiState.value.userMessage?.let { userMessage ->
        AddRequestSnackbarEffect(snackbarHostState, stringResource(userMessage), viewModel)
    }
}

/**
 * The request form above its list of board lines. Ids are kept in the view model; the form shows
 * their titles.
 */
@Composable
fun AddRequestContentManager(
    loading: Boolean,
    items: List<RequestLumber>,
    @StringRes noSuchLumbers: Int,
    @DrawableRes appIcon2: Int,
    modifier: Modifier = Modifier,
    notes: String,
    agentId: String,
    recipientId: String?,
    dateOfShipment: LocalDate,
    contentPrice: Double?,
    contentVolume: Double,
    deleteLumber: (RequestLumber) -> Unit,
    updateNotes: (String) -> Unit,
    updateAgent: (String) -> Unit,
    updateDateOfShipment: (LocalDate) -> Unit,
    viewModel: AddEditRequestViewModelManager,
    existsESD: Boolean,
    updateExistsESD: (Boolean) -> Unit,
) {
    // Reading the lookup lists here recomposes the form once they load.
    val agentTitles = viewModel.agentPairs.collectAsStateWithLifecycle().value.map { it.second }
    // As with the agent pairs, only the second value of each pair is shown. The ids are looked up
    // again through the view model when a title is picked.
    val masterTitles = viewModel.masterPairs.collectAsStateWithLifecycle().value.map { it.second }
    // Remembered, so one formatter serves every card's price dialog instead of a new one being
    // made on each recomposition.
    val decimalFormatter = remember { DecimalFormatter() }
    // Day and month are zero-padded to two digits, and the year is at least four digits.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }
    // This uses plain remember, so an open date picker does not survive a configuration change.
    var showDatePicker by remember { mutableStateOf(false) }

    // A null from the picker leaves the date unchanged. Picking a date does not clear the flag in
    // this code; the dialog leaves the screen only through onDismiss.
    if (showDatePicker) {
        SingleDatePickerDialogNew(
            initialDate = dateOfShipment,
            onDateSelected = { date -> date?.let(updateDateOfShipment) },
            onDismiss = { showDatePicker = false }
        )
    }

    // The fixed rows come first, and the board list below takes the remaining height through
    // weight(1f). The column itself is not scrollable.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin)),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An agent title with no id clears the agent, and the save check then reports it.
        AgentSearchFieldEnhanced(
            initialValue = viewModel.getTitleByValueAgent(agentId) ?: "",
            agentTitles = agentTitles,
            onAgentSelected = { title -> updateAgent(viewModel.getValueAgentByTitle(title) ?: "") },
            placeholder = "Выберите контрагента"
        )
        // "Все" leaves the request without a recipient.
        DropDownMenuButton(
            modifier = Modifier.fillMaxWidth(),
            items = listOf("Все") + masterTitles,
            onItemSelected = { viewModel.updateMasterByName(it) },
            selectedItem = recipientId?.let { viewModel.getTitleByValueMasterId(it) } ?: "Все"
        )
        // The 128dp label width matches the ESD row, so both controls start at the same horizontal
        // position.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Дата отгрузки",
                modifier = Modifier.width(128.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // weight(1f) lets the button take the rest of the row after the label.
            DateButton(
                text = dateOfShipment.format(dateFormatter),
                onClick = { showDatePicker = true },
                modifier = Modifier.weight(1f)
            )
        }
        // Every keystroke goes to the view model, and the field shows notes from uiState, so typed
        // text appears only once the state carries it.
        InputFieldWithTitle(
            label = "Примечания",
            value = notes,
            onValueChange = updateNotes,
            placeholder = "Введите примечания"
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ЭСД",
                modifier = Modifier.width(128.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // The box shows uiState's flag, so a tap changes it only after updateExistsESD has
            // updated the state.
            Checkbox(checked = existsESD, onCheckedChange = updateExistsESD)
            Text(text = if (existsESD) "Да" else "Нет")
        }
        // The totals come from the lines state; they are not summed from items here.
        RequestTotalsRow(contentVolume, contentPrice)
        // A new request is created in the view model first, then the board line screen opens.
        Button(
            onClick = { viewModel.toAddLumberScreen() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text("Добавить доску")
        }
        // empty is false while loading, so the empty view and the loading content are never
        // requested together. onRefresh asks the view model to reload the lines.
        LoadingContent(
            loading = loading,
            empty = items.isEmpty() && !loading,
            emptyContent = {
                AddRequestEmptyContent(noSuchLumbers, appIcon2, Modifier.weight(1f))
            },
            onRefresh = { viewModel.loadRequestLumbers() },
            modifier = Modifier.weight(1f)
        ) {
            // items is given no key, so each card's remembered price-dialog flag belongs to its
            // position in the list rather than to a line id. The last card is followed by 72dp of
            // empty space.
            LazyColumn(contentPadding = PaddingValues(bottom = 72.dp)) {
                items(items) { lumber ->
                    ProductItemCardFinishManager(
                        deleteLumber,
                        lumber,
                        iconRes = R.drawable.trash,
                        viewModel = viewModel,
                        decimalFormatter = decimalFormatter
                    )
                }
            }
        }
    }
}

/**
 * Card of one board line of the request being edited: sizes, delete button and a price badge that
 * opens the price dialog, with chips for the variety, breed, volume and warehouse stock.
 */
@Composable
fun ProductItemCardFinishManager(
    deleteLumber: (RequestLumber) -> Unit,
    lumber: RequestLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    iconRes: Int,
    viewModel: AddEditRequestViewModelManager,
    decimalFormatter: DecimalFormatter
) {
    // The flag is held per card. The dialog starts from the line's current price, which may be
    // null.
    var showPriceDialog by remember { mutableStateOf(false) }
    if (showPriceDialog) {
        // On confirm, the new price goes to the view model by line id and then the dialog closes.
        // Dismissing closes it without any update.
        SetPriceDialog(
            lumber.pricePerUnit,
            onConfirm = {
                viewModel.updateLumberPrice(lumber.id, it)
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
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the size box take whatever width the delete button and the
                // price badge leave.
                RequestLumberSizeBox(lumber, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(4.dp))
                // Deletes at once, passing the whole line up; there is no confirmation step here.
                IconButton(
                    modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp)),
                    onClick = { deleteLumber(lumber) }
                ) {
                    Icon(painter = painterResource(iconRes), contentDescription = null)
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The clickable Box makes the whole badge area open the price dialog. toInt drops
                // the fraction, so 1250.9 shows as 1250, and a null price shows as -.
                Box(modifier = Modifier.clickable { showPriceDialog = true }) {
                    PriceBadge(
                        price = lumber.pricePerUnit?.toInt()?.toString() ?: "-",
                        unit = unit
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Unknown variety or breed ids fall back to fixed text instead of leaving the chip
                // empty.
                InfoChip(text = viewModel.getTitleByValueVariety(lumber.varietyId) ?: "Invalid id of variety")
                InfoChip(text = viewModel.getTitleByValueBreed(lumber.breedId) ?: "Invalid breedId")
                // String.format uses the default locale, so 0.45 m³ shows as 0.450м³ or 0,450м³
                // depending on it.
                InfoChip(text = "%.3fм³".format(requestLumberVolume(lumber)))
                InfoChip(text = if (lumber.isInWarehouse) "Есть на складе" else "Нет на складе")
            }
        }
    }
}

/**
 * Empty state of a board list: the icon and the label in the middle of the space the caller gives.
 */
@Composable
fun AddRequestEmptyContent(
    @StringRes noLumbersLabel: Int,
    @DrawableRes noLumbersIconRes: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's weight modifier gives the column its height, and the content is centred both
    // ways inside it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(noLumbersIconRes),
            contentDescription = stringResource(R.string.no_lumbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )
        Text(text = stringResource(noLumbersLabel))
    }
}

/**
 * Volume and price of the whole request. The price is null while any line has none.
 */
@Composable
internal fun RequestTotalsRow(contentVolume: Double, contentPrice: Double?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        // Three decimals in the default locale, so a volume of 1.2 shows as 1.200.
        Text(
            text = "Объём: ${"%.3f".format(contentVolume)} м³",
            color = Color(0xFFCC9A73),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // toInt truncates rather than rounds, so 99.99 shows as 99. A null total shows the
        // no-price text.
        Text(
            text = if (contentPrice != null) "Цена: ${contentPrice.toInt()} руб." else "Цена: нет",
            color = Color(0xFFCC9A73),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Sizes of a board line as 50ᵐᵐx150ᵐᵐx6ᵐx10ˢʰᵗ, on the primary container colour.
 */
@Composable
internal fun RequestLumberSizeBox(lumber: RequestLumber, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = requestLumberSizeText(lumber),
            modifier = Modifier.padding(2.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Height and width are truncated to whole millimetres, the length goes through
 * finalFormattedString, and the count is shown as is. Each unit is appended in 10sp superscript
 * right after its value.
 */
private fun requestLumberSizeText(lumber: RequestLumber): AnnotatedString = buildAnnotatedString {
    val items = listOf(
        "${lumber.height.toInt()}" to "мм",
        "${lumber.width.toInt()}" to "мм",
        finalFormattedString("${lumber.length}") to "м",
        "${lumber.number}" to "шт"
    )
    items.forEachIndexed { index, (value, unit) ->
        append(value)
        withStyle(SpanStyle(fontSize = 10.sp, baselineShift = BaselineShift.Superscript)) {
            append(unit)
        }
        // The separator follows every entry except the last, so the four entries get three x.
        if (index < items.size - 1) append("x")
    }
}

/**
 * Height and width are in mm and length in m, so 50 × 150 × 6 × 10 pcs / 1 000 000 = 0.45 m³.
 */
internal fun requestLumberVolume(lumber: RequestLumber): Float =
    lumber.height * lumber.width * lumber.length * lumber.number / 1_000_000f
