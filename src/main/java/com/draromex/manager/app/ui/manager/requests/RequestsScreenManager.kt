/*
 * Shows a manager's list of requests as a Compose screen. It gathers the user name, list state,
 * selected parameters and background-work info from RequestViewModelManager flows. It lays them
 * out in a Scaffold with a top bar, a bottom tab bar and a snackbar host. RequestsContent switches
 * between the loading, empty and list states and renders one RequestsItem card per request. View
 * and edit go straight to navigation callbacks, while save and delete first pass through a dialog
 * before calling the ViewModel. Snackbars come either from uiState.userMessage or from a finished
 * WorkInfo, and each is reported back to the ViewModel once shown so it is not repeated.
 */
package com.draromex.manager.app.ui.manager.requests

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.WorkInfo
import androidx.compose.runtime.collectAsState
import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.source.local.entities.SyncStatus
import com.torbero.manager.app.util.BottomAppBarExampleMaster
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.MasterTab
import com.torbero.manager.app.util.TopAppBar
import com.draromex.manager.app.R
import java.time.LocalDate

/**
 * Top-level entry for the requests screen; the ViewModel comes from Hilt by default and the
 * SnackbarHostState is remembered so queued snackbars survive recomposition. Navigation (view,
 * edit, new request, drawer, tab change) is delegated to callers, while refresh, save and delete
 * are bound to ViewModel methods.
 */
@Composable
fun RequestsScreenManager(
    onRequestsView:(String)-> Unit,
    onRequestsEdit:(String)-> Unit,
    selectedTab: MasterTab,
    onTabSelected: (MasterTab) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer:()->Unit,
    onRequestNew: () -> Unit,
    manager: RequestViewModelManager = hiltViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Unlike the other three flows this uses collectAsState with an explicit initial value, so the
    // fixed fallback name is shown until userName first emits, and collection is not paused when
    // the lifecycle drops below started.
    val userName by manager.userName.collectAsState(initial = "Не зарегистрирован")
    // collectAsStateWithLifecycle stops collecting while the screen is not at least started and
    // takes its initial value from the StateFlow itself.
    val uiState by manager.uiState.collectAsStateWithLifecycle()
    val uiStateSelectedParameters by manager.uiStateSelectedParameters.collectAsStateWithLifecycle()
    // A null workInfo means there is no work result to report, so the block further down is
    // skipped.
    val workInfo by manager.workInfo.collectAsStateWithLifecycle()

    // The bottom bar slot stacks the tab bar and a navigationBarsPadding spacer so the tabs sit
    // above the system navigation bar; innerPadding from the Scaffold is forwarded to the content
    // so it is not hidden under either bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(userName, openDrawer, uiStateSelectedParameters = uiStateSelectedParameters)
        },
        bottomBar = {
            // Нижняя панель с обработкой вкладок
            BottomAppBarExampleMaster(
                selectedTab = selectedTab,
                onTabSelected = onTabSelected
            )
            Spacer(modifier = Modifier.navigationBarsPadding())
        },
        snackbarHost = { SnackbarHost(state) },
        floatingActionButton = {},
        content = { innerPadding ->
            RequestsContent(
                z = uiState.isLoading,
                list = uiState.items,
                noRequestsLabel = R.string.no_requests,
                noRequestsIconRes = R.drawable.ic_no_timbers,
                onRefresh = manager::refresh,
                onRequestsEdit = onRequestsEdit,
                onRequestsView = onRequestsView,
                onRequestSave = manager::onRequestSave,
                onRequestDelete = manager::onRequestDelete,
                onRequestNew = onRequestNew,
                modifier = Modifier.padding(innerPadding),
                manager = manager
            )

            // The message is marked as shown only after the snackbar is dismissed.
            uiState.userMessage?.let { userMessage ->
                val snackbarText = stringResource(userMessage)
                // Keying on userMessage and snackbarText means a new message cancels and restarts
                // the effect; showSnackbar suspends until the snackbar leaves, so
                // snackbarMessageShown runs only after that, and not at all if the effect is
                // cancelled first.
                LaunchedEffect(state, manager, userMessage, snackbarText) {
                    state.showSnackbar(snackbarText)
                    manager.snackbarMessageShown()
                }
            }

            // Only SUCCEEDED and FAILED show a message; workInfo is then cleared so the message is
            // not shown again.
            workInfo?.let { info ->
                LaunchedEffect(state, manager, info) {
                    // The effect is keyed on info, so every new WorkInfo value restarts it; states
                    // such as ENQUEUED or RUNNING fall to the else branch and leave workInfo in
                    // place, which lets a later SUCCEEDED or FAILED value still be reported.
                    when (info.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            state.showSnackbar("Заявка успешно обработана!")
                            manager.snackbarMessageShown()
                            manager.setWorkInfoToNull()
                        }
                        WorkInfo.State.FAILED -> {
                            // getString returns null when the work's output Data has no
                            // "ERROR_MESSAGE" entry, and the fixed fallback text is shown in that
                            // case.
                            state.showSnackbar(info.outputData.getString("ERROR_MESSAGE") ?: "Произошла неизвестная ошибка")
                            manager.snackbarMessageShown()
                            manager.setWorkInfoToNull()
                        }
                        else -> {}
                    }
                }
            }
        })
}

/**
 * z is the loading flag from uiState; list is shown as-is, with no sorting or filtering here. The
 * ViewModel is passed through only so each card can look up its recipient title.
 */
@Composable
private fun RequestsContent(
    z: Boolean,
    list: List<Request>,
    noRequestsLabel: Int,
    noRequestsIconRes: Int,
    onRefresh: () -> Unit,
    onRequestsEdit: (String) -> Unit,
    onRequestsView: (String) -> Unit,
    onRequestSave: (id: String, newText: String) -> Unit,
    onRequestDelete: (id: String) -> Unit,
    onRequestNew: () -> Unit,
    modifier: Modifier = Modifier,
    manager: RequestViewModelManager,
) {
    // The Column stacks the list area and the new-request button. The list area takes weight 1f,
    // so the button stays pinned at the bottom of the content however long the list is.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 4.dp)
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.Center) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            ) {
            }
        }
        // empty requires both an empty list and no loading in progress. With no items and z true
        // the loading state wins; with no items and z false the empty content appears; with items
        // present the LazyColumn is shown.
        LoadingContent(
            loading = z,
            empty = list.isEmpty() && !z,
            emptyContent = {
                RequestsEmptyContent(
                    label = noRequestsLabel,
                    iconRes = noRequestsIconRes,
                    modifier = Modifier.weight(1f)
                )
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
                    // items is called without a key, so each row's remembered state (the dialog
                    // flags in RequestsItem) is tied to its position in the list rather than to
                    // the request id.
                    items(list) { request ->
                        RequestsItem(
                            requests = request,
                            onRequestsEdit = onRequestsEdit,
                            onRequestsView = onRequestsView,
                            onRequestsSave = onRequestSave,
                            onRequestsDelete = onRequestDelete,
                            viewModel = manager
                        )
                    }
                }
            }
        )
        // The base style is built once here and then copied with onPrimary for the button text so
        // it contrasts with the primary container colour.
        val labelTextStyle = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal
        )
        // The button sits outside LoadingContent, so creating a request stays possible during
        // loading and when the list is empty.
        Button(
            onClick = onRequestNew,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.horizontal_margin), vertical = 8.dp)
                .height(64.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            )
        ) {
            Text(
                text = "Оформить заявку",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = labelTextStyle.copy(
                    color = MaterialTheme.colorScheme.onPrimary
                )
            )
        }
    }
}


/**
 * One card per request. The left column shows the sync indicator, the recipient, optional notes,
 * both dates, the volume and an optional price; the right column holds the four actions. Delete
 * and save each open a dialog first, and only confirming calls onRequestsDelete or onRequestsSave
 * with requests.id.
 */
@Composable
fun RequestsItem(
    requests: Request,
    onRequestsEdit: (String) -> Unit,
    onRequestsView: (String) -> Unit,
    onRequestsSave: (String, String) -> Unit,
    onRequestsDelete: (String) -> Unit,
    viewModel: RequestViewModelManager
) {
    // These flags are remembered per item composition, so a dialog opened on one card does not
    // affect the others.
    var showConfirmDialog by remember { mutableStateOf(false) }
    var textValue by remember { mutableStateOf("") }
    var selected by remember { mutableStateOf<String?>(null) }
    if (showConfirmDialog) {
        // Tapping outside or pressing back closes the confirmation without deleting anything.
        Dialog(onDismissRequest = { showConfirmDialog = false }) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { showConfirmDialog = false }) {
                            Text("Отмена")
                        }
                        // The delete callback runs before the flag is cleared, so the dialog
                        // closes in the same click that triggers the deletion.
                        TextButton(
                            onClick = {
                                onRequestsDelete(requests.id)
                                showConfirmDialog = false
                            }
                        ) {
                            Text("Удалить")
                        }
                    }
                }
            }

        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Основные данные
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Индикатор статуса синхронизации
                    Surface(
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.CenterVertically),
                        shape = CircleShape,
                        color = if (requests.syncStatus == SyncStatus.SYNCED) Color(0xFF4CAF50) else Color(0xFFF44336)

                    ) {

                    }
                    // The recipient name is resolved on each recomposition through
                    // viewModel.getTitleByValueAgent using agentId; a null result shows the fixed
                    // "unknown" text instead.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        Text(
                            text = "Кому: ${
                                viewModel.getTitleByValueAgent(requests.agentId)
                                    ?: "Неизвестно"
                            }",
                            modifier = Modifier
                                .padding(12.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }


                }

                // isNotBlank hides the notes block for empty or whitespace-only notes, so a card
                // without notes takes no space for them.
                if (requests.notes.isNotBlank()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        Text(
                            text = "Примечания: ${requests.notes}",
                            modifier = Modifier.padding(12.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp
                        )
                    }
                }
                // Даты
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The creation date uses the default chip colour, while the shipment chip
                    // below overrides it with primaryContainer so the two dates are easy to tell
                    // apart.
                    DateChip(
                        label = "Создан",
                        date = requests.date,
                        icon = Icons.Default.DateRange
                    )
                    DateChip(
                        label = "Отгрузить",
                        date = requests.dateOfShipment,
                        icon = Icons.Default.LocalShipping,
                        color = MaterialTheme.colorScheme.primaryContainer
                    )
                }
                // Объём и цена
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        // String.format without a Locale uses the device default, so the decimal
                        // separator follows the locale; a volume of 12.34 shows as 12.3 with
                        // either a point or a comma.
                        Text(
                            text = "Объём ${
                                String.format(
                                    "%.1f",
                                    requests.contentVolume
                                )
                            }м³",
                            modifier = Modifier
                                .padding(12.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    // The price chip appears only when contentPrice is not null; "%.0f" rounds to
                    // a whole number, so 1499.6 shows as 1500.
                    if (requests.contentPrice != null) {
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 4.dp),
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant
                        ) {
                            Text(
                                text = " ${String.format("%.0f", requests.contentPrice)} руб",
                                modifier = Modifier
                                    .padding(12.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                }
            }
            // This flag is declared inside the Row but is remembered, so it keeps its value across
            // recompositions of this card.
            var showTextDialog by remember { mutableStateOf(false) }
            // The check action does not save directly; it opens the vehicle-number dialog, and
            // delete opens the confirmation dialog. View and edit call their navigation callbacks
            // with the request id right away.
            ActionsColumn(
                onEdit = { onRequestsEdit(requests.id) },
                onView = { onRequestsView(requests.id) },
                onSave = { showTextDialog = true },
                onDelete = {
                    showConfirmDialog = true
                }
            )
            // The dialog leaves composition when the flag is false, so its remembered text is
            // dropped and every new opening starts from the empty initialText. The entered text is
            // passed to onRequestsSave as typed, without trimming.
            if (showTextDialog) {
                TextInputDialog(
                    title = "Введите номер машины",
                    placeholder = "Номер машины",
                    initialText = "",
                    onDismiss = { showTextDialog = false },
                    onConfirm = { text ->
                        onRequestsSave(requests.id, text)
                        showTextDialog = false
                    }
                )
            }

        }

    }
}


/**
 * Generic single-line text prompt. The confirm button and the keyboard Done action both call
 * onConfirm only with non-blank text; dismissing calls onDismiss and does not report the text.
 */
@Composable
fun TextInputDialog(
    title: String,
    placeholder: String = "Введите номер машины",
    initialText: String = "",
    confirmText: String = "OK",
    dismissText: String = "Отмена",
    maxLength: Int = 100,
    keyboardType: KeyboardType = KeyboardType.Text,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // remember has no key, so a change to initialText while the dialog is open is ignored; the
    // value is read only when the dialog first enters composition.
    var textValue by remember { mutableStateOf(initialText) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(textValue) },
                enabled = textValue.isNotBlank()
            ) {
                Text(confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(dismissText)
            }
        },
        title = {
            Text(title)
        },
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // onValueChange drops any edit that would exceed maxLength as a whole rather than
                // cutting it. With the default 100, a paste that would reach 101 characters leaves
                // the field unchanged. The Done action repeats the non-blank check that gates the
                // confirm button.
                TextField(
                    value = textValue,
                    onValueChange = {
                        if (it.length <= maxLength) {
                            textValue = it
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(placeholder) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = keyboardType,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { if (textValue.isNotBlank()) onConfirm(textValue) }
                    ),
                    singleLine = true
                )
                // The counter shows the current length against the limit, for example 7/100, and
                // is right-aligned under the field.
                Text(
                    text = "${textValue.length}/$maxLength",
                    modifier = Modifier.align(Alignment.End),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    )
}


/**
 * Shows an icon with a small label above a bold date. LocalDate.toString gives the ISO
 * year-month-day form, so the date text does not depend on the locale.
 */
@Composable
private fun DateChip(
    label: String,
    date: LocalDate,
    icon: ImageVector,
    color: Color = MaterialTheme.colorScheme.surfaceVariant
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = color
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null because the label text next to the icon already says what
            // the date means.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                Text(
                    text = date.toString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}


/**
 * The buttons are stacked in a fixed order: view, edit, save, delete. Each one only forwards its
 * click to the matching lambda supplied by RequestsItem.
 */
@Composable
private fun ActionsColumn(
    onEdit: () -> Unit,
    onView: () -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButton(
            onClick = onView,
            icon = Icons.Default.RemoveRedEye,
            color = MaterialTheme.colorScheme.primary,
            description = "Просмотр"
        )

        ActionButton(
            onClick = onEdit,
            icon = Icons.Default.Edit,
            color = MaterialTheme.colorScheme.secondary,
            description = "Редактировать"
        )

        ActionButton(
            onClick = onSave,
            icon = Icons.Default.Check,
            color = MaterialTheme.colorScheme.tertiary,
            description = "Сохранить"
        )

        ActionButton(
            onClick = onDelete,
            icon = Icons.Default.Delete,
            color = MaterialTheme.colorScheme.error,
            description = "Удалить"
        )
    }
}

/**
 * The background is the action colour at 20% alpha behind a fully coloured icon, so each action
 * keeps the same hue in both places; description becomes the icon's contentDescription for
 * accessibility.
 */
@Composable
private fun ActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    color: Color,
    description: String
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(56.dp)
            .background(
                color = color.copy(alpha = 0.2f),
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            modifier = Modifier.size(24.dp),
            tint = color
        )
    }
}

/**
 * Renders a value in cubic metres with the volume rounded to one decimal; for example 12.34 gives
 * "12.3 м" followed by a smaller superscript 3.
 */
@Composable
private fun MeasurementPair(
    value: Float,
    modifier: Modifier = Modifier
) {
    Text(
        text = buildAnnotatedString {
            // The format uses the default locale, so the decimal separator follows the device
            // setting, as in the volume chip.
            append(String.format("%.1f", value) + " ")
            append("м")
            withStyle(
                SpanStyle(
                    fontSize = 12.sp,
                    baselineShift = BaselineShift.Superscript
                )
            ) {
                append("3")
            }
        },
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium
    )
}


// Empty state for the requests list
@Composable
private fun RequestsEmptyContent(
    @StringRes label: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    // The modifier from RequestsContent carries weight(1f), and Arrangement.Center then centres
    // the image and label vertically within that space.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description always comes from the same string resource, whatever label and
        // iconRes the caller passes.
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.no_timbers_image_content_description),
            modifier = Modifier.size(96.dp)
        )
        Text(
            text = stringResource(id = label)
        )
    }
}
