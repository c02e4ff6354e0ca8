/*
 * Shows a filterable list of receipts with Jetpack Compose, with loading, empty and snackbar
 * states. ReceiptsScreen collects the user name and uiState from ReceiptsViewModel and passes the
 * list data and callbacks down to ReceiptsContent. ReceiptsContent also reads the period, the
 * selected parameters and the date-picker flags straight from the same view model, so the filter
 * section, the list and the date dialogs all share one source of state. Each ReceiptItem card
 * keeps its own confirmation-dialog state and forwards delete requests through the onDelete
 * callback handed to that dialog. Edit requests go out with the current period bounds and master
 * id.
 */
package com.draromex.manager.app.ui.master.receipts

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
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
import com.torbero.manager.app.data.entities.Receipt
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.util.BottomOneButtonsBar
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.LumberTopAppBar
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.statistic.ReceiptsFilterSection
import com.draromex.manager.app.ui.manager.statistic.SingleDatePickerDialogNew
import java.time.LocalDate

/**
 * Screen entry point. It wires the view model's flows into a Scaffold and routes edit clicks out
 * to the caller through onReceiptsClick, while delete and refresh go back to the view model. The
 * default snackbarHostState is remembered, so it survives recomposition unless the caller supplies
 * its own.
 */
@Composable
fun ReceiptsScreen(
    userMessage: Int,
    onReceiptsClick: (Receipt, String, String, String?) -> Unit,
    onUserMessageDisplayed: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    onBack: () -> Unit,
    viewModel: ReceiptsViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    //Отработка нажатия кнопки Назад
    BackHandler(enabled = false) {
        onBack()
    }
    // userName is collected with an initial value, so the top bar shows this placeholder until the
    // flow's first emission arrives.
    val userName by viewModel.userName.collectAsState("Не зарегистрирован")

    // Lifecycle-aware collection stops reading uiState while the screen is below the started
    // state, and resumes with the latest value afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The bottom bar's "Назад" button calls onBack directly, so that button is the path this
    // screen takes back to the caller.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            LumberTopAppBar(
                openDrawer,
                Modifier,
                listOf(LocalDate.now().toString()),
                {},
                LocalDate.now().toString(),
                userName ?: "Не зарегистрирован"
            ) { viewModel.logout() }
        },
        bottomBar = {
            BottomOneButtonsBar(onBack, "Назад")
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {}
    ) { paddingValues ->
        ReceiptsContent(
            loading = uiState.isLoading,
            lumbers = uiState.items,
            noReceiptsLabel = uiState.filteringUiInfo.noReceiptsLabel,
            noReceiptsIconRes = uiState.filteringUiInfo.noReceiptsIconRes,
            onRefresh = { viewModel.refresh() },
            onReceiptsEdit = onReceiptsClick,
            onReceiptsDelete = { viewModel.deleteReceipts(it) },
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel
        )
        // The message is marked as shown only after the snackbar is dismissed.
        uiState.userMessage?.let { message ->
            val snackbarText = stringResource(message)
            // The effect is keyed on the message id and its resolved text, so a new message
            // restarts it. showSnackbar suspends until the snackbar is dismissed, and only then is
            // snackbarMessageShown called. If the effect is cancelled first, for example because
            // the composable leaves composition, the message stays in uiState and is shown again
            // on return.
            LaunchedEffect(snackbarHostState, viewModel, message, snackbarText) {
                snackbarHostState.showSnackbar(snackbarText)
                viewModel.snackbarMessageShown()
            }
        }
        // rememberUpdatedState lets the effect below call the newest onUserMessageDisplayed lambda
        // without restarting whenever the caller passes a new lambda instance.
        val currentOnUserMessageDisplayed by rememberUpdatedState(onUserMessageDisplayed)
        // This effect is keyed only on userMessage, so it runs once per distinct incoming value.
        // Recompositions that keep the same value do not trigger it again.
        LaunchedEffect(key1 = userMessage) {
            showUserMessage(
                userMessage,
                viewModel,
                currentOnUserMessageDisplayed
            )
        }
    }
}

/**
 * Lays out the filter section above the receipt list and owns the start and end date dialogs.
 * Their visibility comes from view model flags, so opening and closing them is driven entirely by
 * the view model.
 */
@Composable
private fun ReceiptsContent(
    loading: Boolean,
    lumbers: List<Receipt>,
    @StringRes noReceiptsLabel: Int,
    @DrawableRes noReceiptsIconRes: Int,
    onRefresh: () -> Unit,
    onReceiptsEdit: (Receipt, String, String, String?) -> Unit,
    onReceiptsDelete: (Receipt) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReceiptsViewModel
) {
    // Because no initial value is given, period is read from a StateFlow, so its current value is
    // available on the first frame.
    val period by viewModel.period.collectAsState() // Получаем период из StateFlow
    val uiStateSelectedParameters by viewModel.uiStateSelectedParameters.collectAsStateWithLifecycle()
    val showStartDatePicker by viewModel.showStartDatePicker.collectAsState()
    val showEndDatePicker by viewModel.showEndDatePicker.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // A "Все" entry is appended after the master titles. When no master is selected, masterId
        // is null and selectedMasterTitle is null as well.
        ReceiptsFilterSection(
            // Фильтр периода и мастера
            viewModel = viewModel,
            period = period,
            masterTitles = viewModel.masterTitles + "Все", // Список строковых значений
            selectedMasterTitle = uiStateSelectedParameters.masterId?.let {
                // The stored masterId is converted back to its display title, so the filter shows
                // the title rather than the raw id.
                viewModel.getTitleByValueMasterId(
                    it
                )
            } // Тоже строка (или null)
        )
        // empty also requires !loading, so the empty placeholder never replaces the spinner while
        // a load is running. An empty result shows ReceiptsEmptyContent only once loading has
        // finished.
        LoadingContent(
            loading = loading,
            empty = lumbers.isEmpty() && !loading,
            emptyContent = {
                ReceiptsEmptyContent(
                    noReceiptsLabel = noReceiptsLabel,
                    noReceiptsIconRes = noReceiptsIconRes,
                    modifier = Modifier
                )
            },
            onRefresh = onRefresh
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 4.dp)
                    .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin))
            ) {
                // The LazyColumn composes only the visible rows. Each row gets its own ReceiptItem
                // with separate remembered dialog state.
                LazyColumn(modifier = Modifier.padding(vertical = 4.dp)) {
                    items(lumbers) { item ->
                        ReceiptItem(
                            receipts = item,
                            onReceiptsEdit = onReceiptsEdit,
                            onDelete = { onReceiptsDelete(item) },
                            viewModel
                        )
                    }
                }
            }
        }
    }
    // Диалоги выбора дат
    if (showStartDatePicker) {
        // The start date picker opens at the current start and cannot go past the current end, so
        // a start later than the end cannot be picked here. A null selection is ignored and leaves
        // the period unchanged.
        SingleDatePickerDialogNew(
            initialDate = period.start,
            maxDate = period.end, // Максимальная дата - конец периода
            onDateSelected = { date ->
                if (date != null) viewModel.safeSetStartDate(date)
            },
            onDismiss = { viewModel.closeStartDatePicker() }
        )
    }

    if (showEndDatePicker) {
        // The end date picker is bounded below by the current start and above by today, so the
        // period cannot end in the future. A null selection is ignored.
        SingleDatePickerDialogNew(
            initialDate = period.end,
            minDate = period.start, // Минимальная дата - начало периода
            maxDate = LocalDate.now(), // Максимальная дата - сегодня
            onDateSelected = { date ->
                if (date != null) viewModel.safeSetEndDate(date)
            },
            onDismiss = { viewModel.closeEndDatePicker() }
        )
    }
}


@Composable
private fun ReceiptsItem(
    receipt: Receipt,
    onClick: (Receipt) -> Unit,
    onLongClick: (Receipt) -> Unit,

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.horizontal_margin),
                vertical = dimensionResource(id = R.dimen.list_item_padding)
            )
            .clickable {
                onClick(receipt)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "  mm * ",
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.horizontal_margin)),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * A receipt card with a sync dot, volume, car number, date, carrier and provider on the left, and
 * delete and edit buttons on the right. The carrier and provider titles are looked up through the
 * view model on every recomposition.
 */
@Composable
fun ReceiptItem(
    receipts: Receipt,
    onReceiptsEdit: (Receipt, String, String, String?) -> Unit,
    onDelete: (Receipt) -> Unit, // ✅ Передаём объект Receipt
    viewModel: ReceiptsViewModel
) {
    // Remembered per card, this flag controls whether the delete confirmation dialog is shown.
    // Tapping the delete button only sets it to true, and nothing is deleted at that point.
    val showConfirmDialog = remember { mutableStateOf(false) }
    var textFieldState = remember { mutableStateOf(String()) }
    val dateText = remember { mutableStateOf<String?>(null) }
    val paddingContentSeparate = 8.dp

    // ✅ Настраиваем диалоговое окно подтверждения
    if (showConfirmDialog.value) {
        // Tapping outside the dialog or pressing back sets the flag to false, which closes the
        // dialog without calling onDelete.
        Dialog(
            onDismissRequest = { showConfirmDialog.value = false }
        ) {
            // ✅ Используем Surface для оформления диалога
            androidx.compose.material3.Surface(
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp, // ✅ Добавляем тень для визуального выделения
                shadowElevation = 8.dp
            ) {
                // The dialog content receives the same MutableState object, so any change it makes
                // to showConfirmDialog.value shows or hides this dialog.
                receiptItemDialogContent(
                    onDelete = onDelete, // ✅ Передаём объект Receipt
                    receipts = receipts, // ✅ Передаём его в диалог
                    showConfirmDialog = showConfirmDialog
                )
            }
        }
    }

    // The border is drawn before the background, and both use the same 8.dp rounded shape, so the
    // outline and the fill corners line up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .border(1.dp, Color.Black, RoundedCornerShape(8.dp)) // Граница чёрного цвета
            .background(
                MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart // Выравнивание по верхнему левому углу
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.horizontal_margin),
                    vertical = dimensionResource(id = R.dimen.list_item_padding)
                ),
            horizontalArrangement = Arrangement.SpaceBetween, // ✅ Равновесие по краям
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left over after the button column, so
            // long texts wrap here instead of pushing the buttons off the card.
            Column(
                modifier = Modifier
                    .weight(1f), // ✅ Левый блок занимает всё доступное пространство
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val greenColor = Color(0xFF4CAF50) // ✅ Зелёная точка (данные из Remote)
                val redColor = Color(0xFFF44336) // ✅ Красная точка (локальные данные)
                // Only SyncStatus.SYNCED gives a green dot. Every other status shows red.
                val notLoadingColor =
                    if (receipts.syncStatus == SyncStatus.SYNCED) greenColor else redColor

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically // ✅ Выравнивание по центру
                ) {
                    // ✅ Красная/зелёная точка перед названием
                    Surface(
                        modifier = Modifier.size(14.dp),
                        shape = CircleShape,
                        color = notLoadingColor,
                        content = {}
                    )

                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        tonalElevation = 2.dp
                    ) {
                        // contentVolume is shown with one decimal place and a cubic-metre unit.
                        MeasurementPair(
                            value = receipts.contentVolume, // ✅ Используем значение из поля
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                        )
                    }

                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        tonalElevation = 2.dp
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                // The car number is cut to 9 characters, and an ellipsis is added
                                // only when something was removed. For example, "AB1234567CD" (11
                                // chars) becomes "AB1234567…", while a 9-character number is shown
                                // unchanged.
                                append(
                                    receipts.carNumber.take(9) +
                                            if (receipts.carNumber.length > 9) "…" else ""
                                )
                            },
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically // ✅ Выравнивание по центру
                ) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        tonalElevation = 1.dp
                    ) {
                        // The date is shown through its string form as-is, with no formatting
                        // applied here.
                        Text(
                            text = "Дата: ${receipts.date}",
                            modifier = Modifier.padding(
                                horizontal = paddingContentSeparate,
                                vertical = paddingContentSeparate / 2
                            ),
                            color = Color.Gray,
                            fontSize = 16.sp
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically // ✅ Выравнивание по центру
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            tonalElevation = 1.dp
                        ) {
                            // If the carrier id has no matching title, "Неизвестно" is shown
                            // instead.
                            Text(
                                text = "Перевозчик: ${
                                    viewModel.getTitleByValueCarrier(
                                        receipts.carrierId
                                    ) ?: "Неизвестно"
                                }",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = Color.Gray,
                                fontSize = 12.sp
                            )
                        }
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            tonalElevation = 1.dp
                        ) {
                            // The provider follows the same rule: a null title falls back to
                            // "Неизвестно".
                            Text(
                                text = "Контрагент: ${
                                    viewModel.getTitleByValueProvider(
                                        receipts.providerId
                                    ) ?: "Неизвестно"
                                }",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = Color.Gray,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }

            // ✅ Вертикальный столбец кнопок (правый угол)
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ✅ Кнопка удаления (метка вывода в корзину)
                IconButton(
                    onClick = { showConfirmDialog.value = true },
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            MaterialTheme.colorScheme.error.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        ), // ✅ Фон кнопки
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Delete, // ✅ Иконка удаления
                            contentDescription = "Удалить",
                            tint = MaterialTheme.colorScheme.error
                        )
                    }
                )

                // ✅ Кнопка редактирования
                IconButton(
                    onClick = {
                        onReceiptsEdit(
                            receipts,
                            viewModel.period.value.start.toString(),
                            viewModel.period.value.end.toString(),
                            viewModel.uiStateSelectedParameters.value.masterId
                        )
                    }, // ✅ Вызываем лямбда
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        ), // ✅ Фон кнопки
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Edit, // ✅ Иконка редактирования
                            contentDescription = "Редактировать",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                )
            }
        }
    }
}

/**
 * Formats a volume as a number with one decimal, the unit "м" and a superscript "3". For example,
 * 2.46f becomes "2.5 м³".
 */
@Composable
private fun MeasurementPair(
    value: Float,
    modifier: Modifier = Modifier
) {
    // String.format uses the default locale, so the decimal separator can be a comma, for example
    // "2,5", depending on the device language.
    Text(
        text = buildAnnotatedString {
            // Основная часть значения
            append("%.1f".format(value))  // Число с 1 знаком после запятой

            append(" ")  // Пробел

            // Единица измерения
            append("м")

            // Степень
            withStyle(
                SpanStyle(
                    fontSize = 12.sp,  // Меньший размер для степени
                    baselineShift = BaselineShift.Superscript  // Смещение выше базовой линии
                )
            ) {
                // Only this "3" is drawn smaller and raised above the baseline, which makes "м"
                // read as cubic metres.
                append("3")
            }
        },
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun QuantityPerMeter() {
    Text(
        text = buildAnnotatedString {
            append("В 1 м")
            withStyle(
                SpanStyle(
                    fontSize = 12.sp,  // Меньший размер для степени
                    baselineShift = BaselineShift.Superscript  // Смещение выше базовой линии
                )
            ) {
                append("3")
            }
            append(": ")
        },
        fontSize = 14.sp
    )
}

/**
 * Centered placeholder for an empty list. The icon and label resource ids come from
 * uiState.filteringUiInfo, so the message matches the active filter.
 */
@Composable
private fun ReceiptsEmptyContent(
    @StringRes noReceiptsLabel: Int,
    @DrawableRes noReceiptsIconRes: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image gets a fixed 96.dp size regardless of the drawable's own dimensions.
        Image(
            painter = painterResource(id = noReceiptsIconRes),
            contentDescription = stringResource(id = R.string.no_lumbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )
        Text(text = stringResource(id = noReceiptsLabel))
    }
}
