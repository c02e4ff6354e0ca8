/*
 * Shows warehouse lumber that the user filters by size, breed and variety, and lets the user add
 * chosen pieces to a sale. AddFromWarehouseScreen collects the view model's flows and hands the
 * values, plus method references on the view model, to AddWarehouseContent. AddWarehouseContent
 * draws the filter row and then a lazy list of ProductItemCard. Each card shows dimensions and
 * price, and works out pieces per cubic meter and total cubature. Tapping the price opens
 * SetPriceDialog. Tapping the basket opens QuantityInputDialog, but only when a price exists, and
 * a confirmed quantity goes back to addLumberToSale. Snackbar messages come from
 * uiState.userMessage and are acknowledged after they are shown.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.torbero.manager.app.util.BottomTwoButtonsBar
import com.torbero.manager.app.util.CompactDropDownMenuButton
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputFieldSmall
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.RequestTopAppBar
import com.torbero.manager.app.util.ShipmentProgressIndicator
import com.torbero.manager.app.warehouse.SetPriceDialog
import com.draromex.manager.app.R
import java.time.LocalDate
import kotlin.math.round

/**
 * Screen entry point. By default it gets its view model from hiltViewModel and keeps a remembered
 * SnackbarHostState, so the host survives recomposition. The "Далее" button reads uiState.saleId
 * at click time and passes it to onNext.
 */
@Composable
fun AddFromWarehouseScreen(
    onBack: () -> Unit,
    onNext: (String) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    viewModel: AddFromWarehouseViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The placeholder is the initial value until the flow emits. The top bar uses the same text
    // again as a fallback if the emitted name is null.
    val userName by viewModel.userName.collectAsState("Не зарегистрирован")
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isSaved by viewModel.isSaved.collectAsStateWithLifecycle()
    // The filter row reads the selected parameters from this separate flow. The list, the loading
    // flag and the empty-state info come from uiState.
    val selectedSearchCriteria by viewModel.uiStateSelectedParameters.collectAsStateWithLifecycle()
    // The top bar receives today's date both as a one-element list and as the current value. The
    // scaffold's inner padding is passed down so the content does not sit under the bars.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RequestTopAppBar(
                openDrawer,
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
                leftButtonClick = onBack,
                rightButtonClick = { onNext(uiState.saleId) },
                leftText = "Назад",
                rightText = "Далее"
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        AddWarehouseContent(
            state = selectedSearchCriteria,
            isLoading = uiState.isLoading,
            lumbers = uiState.items,
            noLumbersStringResource = uiState.filteringUiInfo.noWarehouseLabel,
            noLumbersIconRes = uiState.filteringUiInfo.noWarehouseIconRes,
            onShipmentNew = viewModel::addLumberToSale,
            onCartClick = viewModel::onFilterDump,
            resetHeight = viewModel::setHeight,
            resetWidth = viewModel::setWidth,
            resetLength = viewModel::setLength,
            resetBreed = viewModel::updateVBreedByName,
            resetQuality = viewModel::updateVarietyByName,
            onRefresh = viewModel::refresh,
            modifier = Modifier.padding(innerPadding),
            viewModel = viewModel
        )
        // userMessage is a string resource id. It is resolved here, during composition, because
        // stringResource is composable and cannot be called inside the effect.
        uiState.userMessage?.let { userMessage ->
            val snackbarText = stringResource(userMessage)
            // The message and its text are effect keys, so a new message restarts the effect.
            // showSnackbar suspends until the snackbar is dismissed or times out. Only then does
            // snackbarMessageShown run, which clears the message and removes this branch on the
            // next recomposition.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, snackbarText) {
                snackbarHostState.showSnackbar(snackbarText)
                viewModel.snackbarMessageShown()
            }
        }
    }
}

/**
 * Holds no state of its own apart from reading the focus manager. Every filter change, refresh,
 * cart press and add-to-sale goes out through the callbacks, and the card list also calls the view
 * model directly.
 */
@Composable
private fun AddWarehouseContent(
    state: AddFromWarehouseFilterUiState,
    isLoading: Boolean,
    lumbers: List<WarehouseLumber>,
    noLumbersStringResource: Int,
    noLumbersIconRes: Int,
    onShipmentNew: (WarehouseLumber, Int) -> Unit,
    onCartClick: () -> Unit,
    resetHeight: (String) -> Unit,
    resetWidth: (String) -> Unit,
    resetLength: (String) -> Unit,
    resetBreed: (String) -> Unit,
    resetQuality: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AddFromWarehouseViewModel
) {
    val focusManager = LocalFocusManager.current
    // Clicking anywhere on the column that is not consumed by a child clears focus, which takes
    // focus away from the small decimal inputs.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable { focusManager.clearFocus() }
    ) {
        // A single formatter is created in this composition and shared by the three dimension
        // inputs and by every card's price dialog.
        val calculator = DecimalFormatter()
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            Text(text = "Склад", modifier = Modifier.padding(8.dp))
        }
        Spacer(modifier = Modifier.height(20.dp))
        ShipmentProgressIndicator(1)
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
        // inputs, drop-downs and button line up at one height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each Triple holds a label, the current value and its setter, so one loop builds all
            // three inputs. The list order sets their left-to-right order.
            val dimensions = listOf(
                Triple("В", state.height, resetHeight),
                Triple("Ш", state.width, resetWidth),
                Triple("Д", state.length, resetLength)
            )
            // The destructured state shadows the outer filter state inside this lambda. A null
            // value is shown as a single space.
            dimensions.forEach { (label, state, update) ->
                DecimalInputFieldSmall(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 1.dp),
                    decimalFormatter = calculator,
                    text = state ?: " ",
                    onValueChanged = update,
                    label = label
                )
            }
            // Each entry pairs a setter and its option titles with the title currently selected.
            // That title is looked up from the stored id, and a null id gives a null title.
            val dropDownMenuDataList = listOf(
                Pair(resetBreed, viewModel.breedTitles + "") to state.breedId?.let{ viewModel.getTitleByValueBreed(it) },
                Pair(resetQuality, viewModel.varietyTitles + "") to state.varietyId?.let { viewModel.getTitleByValueVariety(it) },
            )
            // The shown selection is the title, or a space when there is none, always followed by
            // a space. For example, a title "A" is shown as "A ".
            dropDownMenuDataList.forEach { (dropDownMenuData, titleState) ->
                CompactDropDownMenuButton(
                    modifier = Modifier.weight(1f),
                    onItemSelected = dropDownMenuData.first,
                    items = dropDownMenuData.second,
                    selectedOption = (titleState ?: " ") + " ",
                )
            }
            // A 36dp square button with zero content padding, so the label gets the whole area.
            // The screen wires onCartClick to onFilterDump.
            Button(
                onClick = onCartClick,
                modifier = Modifier
                    .padding(horizontal = 1.dp)
                    .height(36.dp)
                    .width(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("Выбрать")
            }
        }
        // The list counts as empty only when it is not loading. An empty list during a load shows
        // the loading state rather than the placeholder.
        LoadingContent(
            loading = isLoading,
            empty = lumbers.isEmpty() && !isLoading,
            emptyContent = {
                AddWarehouseEmptyContent(noLumbersStringResource, noLumbersIconRes, Modifier)
            },
            onRefresh = onRefresh,
            modifier = Modifier.weight(1f),
            content = {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                    contentPadding = PaddingValues(bottom = 72.dp)
                ) {
                    // One card per warehouse lumber. Each card receives the shared formatter and
                    // the view model for price updates and title lookups.
                    items(lumbers) { wl ->
                        ProductItemCard(
                            lumber = wl,
                            onShipmentNew = onShipmentNew,
                            viewModel = viewModel,
                            decimalFormatter = calculator
                            )
                    }
                }
            }
        )
    }
}

/**
 * Flags for two dialogs are kept per card with remember. This state lives only while the card is
 * composed, so a card that scrolls out of the lazy list starts closed again.
 */
@Composable
fun ProductItemCard(
    lumber: WarehouseLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб/м³",
    iconRes: Int = R.drawable.basket,
    onShipmentNew: (WarehouseLumber, Int) -> Unit,
    viewModel: AddFromWarehouseViewModel,
    decimalFormatter: DecimalFormatter,
) {
    val shape = RoundedCornerShape(12.dp)
    // Set to true only from the basket button, and only when the lumber has a price.
    var showQuantityDialog by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    var showPriceDialog by remember { mutableStateOf(false) }

    // On confirm, the new price is sent for this lumber's id to updateLumberPrice and the dialog
    // closes. Dismiss only closes it.
    if (showPriceDialog) {
        SetPriceDialog(
            currentPrice = lumber.pricePerUnit,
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
        shape= shape,
        colors= CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        // Основное содержимое
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Верхняя строка с размерами и ценой
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Размеры лесоматериала
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            color = MaterialTheme.colorScheme.primaryContainer,
                            shape = RoundedCornerShape(8.dp)
                        ).padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Builds one line of the form value, superscript unit, "x", value, and so on.
                    // Height 50.0, width 150.0, length 6.0 and number 20 read as 50мм x 150мм x 6м
                    // x 20шт. toInt drops fractions, so a length of 6.5 is shown as 6.
                    val annotatedString = buildAnnotatedString {
                        val dimensions = listOf(
                            Pair("${lumber.height.toInt()}", "мм"),
                            Pair("${lumber.width.toInt()}", "мм"),
                            Pair("${lumber.length.toInt()}", "м"),
                            Pair("${lumber.number}", "шт")
                        )
                        dimensions.forEachIndexed { index, it ->
                            append(it.first)
                            withStyle(
                                SpanStyle(
                                    fontSize = 10.sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append(it.second)
                            }
                            // Puts a separator between entries but none after the last one.
                            if (index < dimensions.size - 1) {
                                append("x")
                            }
                        }
                    }
                    Text(
                        annotatedString,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .padding(2.dp)
                            .align(Alignment.Center)
                       )
                }
                Spacer(modifier = Modifier.width(4.dp))
                val containerColor = Color.White
                // A click is ignored while pricePerUnit is null, so lumber without a price cannot
                // be added to the sale from this card.
                IconButton(
                    onClick = {
                        if (lumber.pricePerUnit!=null)
                            showQuantityDialog = true
                    },
                    modifier = Modifier
                        .background(
                            containerColor, RoundedCornerShape(8.dp)
                        )
                ) {
                    Icon(painter = painterResource(iconRes), contentDescription = null)
                }
                // The price area is always clickable, including the no-price placeholder. That is
                // how a price gets set before the lumber can be added.
                Spacer(modifier = Modifier.width(4.dp))
                // Цена
                Box(
                    modifier = Modifier
                        .clickable{ showPriceDialog = true },
                    contentAlignment = Alignment.TopStart,
                ){
                    if (lumber.pricePerUnit != null) {
                        // toInt drops the fraction, so a price of 1234.9 is shown as "1234".
                        PriceBadge(
                            price = lumber.pricePerUnit!!.toInt().toString(),
                            unit = unit,
                            modifier = Modifier
                        )
                    }
                    else{
                        Column(
                            modifier = Modifier
                                .background(Color.LightGray, RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "Нет\nцены",
                                color = Color.Red,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // Нижняя строка с дополнительной информацией
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // With width 150, height 50 and length 6 the piece volume is 0.15 × 0.05 × 6 =
                // 0.045 m³. 1 / 0.045 ≈ 22.2, so the chip reads 22шт.
                InfoChip(text = "В 1 м³:${calculateCountPerCubicMeter(lumber)}шт")
                // Shows fallback text when the id has no matching title.
                InfoChip(text = viewModel.getTitleByValueVariety(lumber.varietyId)?:"Invalid id of variety")
                InfoChip(text = viewModel.getTitleByValueBreed(lumber.breedId)?:"Invalid breedId")

                // Width and height are taken in mm and length in m, so dividing by 1,000,000 gives
                // m³. For example, 150 × 50 × 6 × 20 = 900000, which gives 0.9м³. format uses the
                // default locale, so the decimal separator may be a comma.
                val cubature = (lumber.width * lumber.height * lumber.length * lumber.number) / 1000000f
                InfoChip(text = "%.1fм³".format(cubature))
            }
        }
    }
    // Автоматическое скрытие клавиатуры при надобности
    LaunchedEffect(showQuantityDialog) {
        // Also runs on first composition, when the flag is false. After the dialog closes, focus
        // is cleared and the keyboard is hidden.
        if (!showQuantityDialog) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    // Always called, because the dialog itself returns early when hidden. The user can enter at
    // most the pieces in stock. A confirmed quantity is forwarded with the lumber, and then the
    // dialog closes.
    QuantityInputDialog(
        visible = showQuantityDialog,
        maxAllowed = lumber.number,
        onDismiss = { showQuantityDialog = false },
        onConfirm = { quantity ->
            onShipmentNew(lumber, quantity)
            showQuantityDialog = false
        },
        initialValue = ""
    )
}

/**
 * Modal integer entry. OK is enabled only while the text parses to a number in 1..maxAllowed, and
 * the parsed value goes to onConfirm.
 */
@Composable
fun QuantityInputDialog(
    visible: Boolean,
    maxAllowed: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    initialValue: String = ""
) {
    // Because of the early return, the remembered input leaves composition while the dialog is
    // hidden. Each opening therefore starts again from initialValue.
    if (!visible) return

    var inputValue by remember { mutableStateOf(initialValue) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Снимает фокус, прячет клавиатуру и закрывает диалог
    fun dismissDialog() {
        // Focus is cleared before the keyboard is hidden, and both happen before the caller is
        // told to close.
        focusManager.clearFocus()
        keyboardController?.hide()
        onDismiss()
    }

    // Recomputed only when inputValue changes. With maxAllowed 20, "5" is valid, while "0", "21",
    // "", "-3" and "abc" are not.
    val isValidInput = remember(inputValue) {
        (inputValue.toIntOrNull() ?: return@remember false) in 1..maxAllowed
    }

    // Back press and taps outside both route through dismissDialog, so every way of closing the
    // dialog also releases focus and hides the keyboard.
    Dialog(
        onDismissRequest = { dismissDialog() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Because of the early return, this only runs while visible. On first showing it focuses the
        // field and raises the keyboard. It sits in the dialog's content, whose composition is the one
        // that attaches the field's focusRequester.
        LaunchedEffect(visible) {
            if (visible) {
                focusRequester.requestFocus()
                keyboardController?.show()
            } else {
                dismissDialog()
            }
        }
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surface,
        ){
            Column(
                modifier = Modifier
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            )
            {
                Text("Количество (до $maxAllowed шт)")
                // The field is marked as an error whenever the input fails the range check. That
                // includes the empty text it opens with.
                OutlinedTextField(
                    value = inputValue,
                    onValueChange = { inputValue = it },
                    modifier = Modifier.focusRequester(focusRequester),
                    isError = !isValidInput,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = { dismissDialog() }) {
                        Text("Отмена")
                    }
                    // Hides the keyboard and confirms the parsed value. It does not call
                    // onDismiss, so closing is left to the caller's onConfirm, which sets its
                    // visibility flag to false.
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            inputValue.toIntOrNull()?.let(onConfirm)
                        },
                        enabled = isValidInput
                    ) {
                        Text("OK")
                    }
                }
            }
        }

    }

}
/**
 * Two-line badge with the price in large bold text and the unit below it, both in the same fixed
 * color.
 */
@Composable
fun PriceBadge(
    price: String,
    unit: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = price,
            color = Color(0xFFCC9A73),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = unit,
            color = Color(0xFFCC9A73),
            fontSize = 14.sp
        )
    }
}
/**
 * Single-line variant of PriceBadge with no unit line and smaller text.
 */
@Composable
fun PriceBadgeNo(
    price: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = price,
            color = Color(0xFFCC9A73),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
// Вспомогательные функции
fun calculateCountPerCubicMeter(lumber: WarehouseLumber): Int {
    // Converts width and height from mm to m. Length is used as it is.
    val factor = 1000f
     val volumePerPiece = (lumber.width / factor) * (lumber.height / factor) * lumber.length
    // A volume of zero or less returns 0 instead of dividing. Otherwise the count is rounded to
    // the nearest integer, with halves going to the even neighbor.
    return if (volumePerPiece > 0) {round(1 / volumePerPiece).toInt()} else 0
}
/**
 * Small rounded label on the primary container color, used for the card's secondary facts.
 */
@Composable
fun InfoChip(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 6.dp, vertical = 6.dp)
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

/**
 * Empty-state placeholder. The icon and label are resource ids that the screen takes from
 * uiState.filteringUiInfo.
 */
@Composable
fun AddWarehouseEmptyContent(
    @StringRes noWarehouseLabel: Int,
    noWarehouseIconRes: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn at 96dp, with a fixed content description from resources.
        Image(
            painter = painterResource(noWarehouseIconRes),
            contentDescription = stringResource(R.string.no_lumbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )
        Text(stringResource(noWarehouseLabel))
    }
}
