/*
 * Builds the screen for editing an operation log in Jetpack Compose. OperationLogScreen collects
 * three state flows from OperationLogViewModel, sends the system back press to the model, and
 * hands all state to OperationLogScreenContent inside a Scaffold. SplitScreenLayout splits the
 * screen into three areas. A left panel shows the day's totals above a scrolling list of entries
 * drawn by MeasurementItem, and a right panel holds a fixed grid of cells. Below them sit a
 * variety picker and a length field, then delete-all and save buttons. Most edits leave through
 * callback parameters, but saving and the variety title lookups call the view model directly.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.data.entities.OperationLog
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputField
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.keyboardAsState
import com.draromex.manager.app.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Entry composable for the screen. The view model comes from Hilt by default, and the snackbar
 * host state is remembered unless the caller supplies one to share.
 */
@Composable
fun OperationLogScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: OperationLogViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. By
    // contrast, shouldClose uses plain collectAsState, which keeps collecting for as long as the
    // composable is in composition.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val uiStateSelectedParameters by model.uiStateSelectedParameters.collectAsStateWithLifecycle()
    val shouldClose by model.shouldClose.collectAsState()
    // The system back gesture calls model.onCancel rather than onBack. onBack is only passed down
    // to the content, so any closing on back depends on the model and on shouldClose.
    BackHandler { model.onCancel() }

    // The Scaffold's inner padding is forwarded as paddingValues. snackbarHostState and
    // paddingValues are passed by position after named arguments, so Kotlin requires them to sit
    // exactly in the sixth and seventh parameter slots of OperationLogScreenContent.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->

        OperationLogScreenContent(
            model = model,
            onBack = onBack,
            shouldClose = shouldClose,
            uiState = uiState,
            uiStateSelectedParameters = uiStateSelectedParameters,
            snackbarHostState,
            paddingValues
        )

    }
}

/**
 * Stateless layout driven by its parameters. Totals, the entry list, the refresh flag, the chosen
 * variety and the length text all come from the caller. Every user action goes back out through a
 * callback, except save and the variety lookups, which use model.
 */
@Composable
internal fun SplitScreenLayout(
    onDismiss: () -> Unit,
    deleteAll: () -> Unit,
    allNumberOfDay: Int,
    allVolumeOfDay: Double,
    onAddOperationLog: (Int) -> Unit,
    isRefreshing: Boolean,
    timbers: List<OperationLog>,
    count: Int,
    onRefresh: () -> Unit,
    onOperationLogDecrease: (OperationLog) -> Unit,
    onIncreaseOperationLog: (OperationLog) -> Unit,
    onOperationLogDelete: (OperationLog) -> Unit,
    paddingValues: PaddingValues,
    onEditLength: (String) -> Unit,
    onVarietyChanged: (String) -> Unit,
    valueVariety: String,
    valueLength: String,
    model: OperationLogViewModel
) {
    // The keyboard state drives two things: the focus-clearing effect below and the choice of
    // padding for the main column.
    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current

    // getVarietyTitles is called on every recomposition of this function, because the result is
    // not remembered.
    val varieties = model.getVarietyTitles()

    // Drop focus from the input fields once the soft keyboard is hidden
    LaunchedEffect(isKeyboardOpen) {
        // The effect restarts each time isKeyboardOpen changes and also runs on the first
        // composition. If the keyboard starts closed, focus is cleared right away.
        if (!isKeyboardOpen) {
            focusManager.clearFocus()
        }
    }

    // The refresh state is rebuilt from isRefreshing on each recomposition, so the spinner follows
    // the caller's flag. The top inset is the Scaffold's top padding plus 4dp.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = isRefreshing),
        onRefresh = onRefresh,
        modifier = androidx.compose.ui.Modifier.padding(top = paddingValues.calculateTopPadding() + 4.dp),
    ) {

        // With the keyboard closed, only the Scaffold's bottom padding applies. With it open, the
        // column fills the space and imePadding lifts the picker and buttons above the keyboard in
        // place of that padding.
        var modifier2 = if (!isKeyboardOpen) {
            androidx.compose.ui.Modifier.padding(bottom = paddingValues.calculateBottomPadding())
        } else {
            androidx.compose.ui.Modifier
                .fillMaxSize()
                .imePadding()
        }
        Column(
            modifier = modifier2
        ) {
            // weight(1f) gives this row all the height left after the two bottom rows are
            // measured, so the input row and button row always keep their natural height.
            Row(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Width is shared in a 1.5 to 1 ratio with the grid. After the 8dp gap, the list
                // panel gets 1.5 / 2.5 = 60% of the remaining width and the grid gets 40%.
                Column(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1.5f)
                        .fillMaxHeight()
                        .background(
                            color = Color.LightGray, RoundedCornerShape(8.dp)
                        ),
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp
                    ),
                ) {

                    Box(
                        modifier = androidx.compose.ui.Modifier.padding(top = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {

                        // IntrinsicSize.Min makes the row as tall as its tallest text, which lets
                        // the VerticalDivider stretch to match instead of filling the whole panel.
                        Row(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    // String.format without a locale uses the device default, so
                                    // the decimal separator can be a comma. For example, 12.5 is
                                    // shown as " 12.500" plus the unit, followed by a superscript
                                    // 3 from the styled span below.
                                    append(" " + String.format("%.3f", allVolumeOfDay) + " м")
                                    withStyle(
                                        SpanStyle(
                                            fontSize = 12.sp,
                                            baselineShift = BaselineShift.Superscript
                                        )
                                    ) {
                                        append("3")
                                    }
                                },
                                modifier = androidx.compose.ui.Modifier.padding(
                                    horizontal = 4.dp,
                                    vertical = 4.dp
                                ),
                                style = MaterialTheme.typography.headlineSmall
                            )

                            VerticalDivider(
                                color = MaterialTheme.colorScheme.secondary,
                            )

                            // Shows the day's count as plain integer text with a unit suffix, for
                            // example 7 becomes "7, шт".
                            Text(
                                text = allNumberOfDay.toString() + ", шт",
                                modifier = androidx.compose.ui.Modifier.padding(
                                    horizontal = 4.dp,
                                    vertical = 4.dp
                                ),
                                style = MaterialTheme.typography.headlineSmall
                            )


                        }


                    }

                    // The list nests inside the weighted column and scrolls on its own. Items have
                    // no explicit key, so Compose tracks them by position, and removing an entry
                    // shifts later rows into earlier slots.
                    LazyColumn {
                        items(timbers) { timber ->
                            MeasurementItem(
                                timber = timber,
                                onOperationLogDecrease = onOperationLogDecrease,
                                onIncreaseOperationLog = onIncreaseOperationLog,
                                onDelete = onOperationLogDelete,
                                viewModel = model
                            )
                        }
                    }
                }

                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Always 96 cells, indices 0 to 95, whatever the data. Each cell receives its
                    // index and the shared onAddOperationLog callback, and that index is the Int
                    // the callback is given.
                    items(96) { index ->
                        SplitScreenLayoutGridItem(
                            index,
                            onAddOperationLog
                        )
                    }
                }

            }

            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The picker is controlled: it shows valueVariety and reports a choice through
                // onVarietyChanged, so the caller must store the new value for it to appear.
                DropDownMenuButton(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    items = varieties,
                    onItemSelected = onVarietyChanged,
                    selectedItem = valueVariety
                )

                // A new DecimalFormatter is created on every recomposition of this row, because it
                // is not remembered.
                val formatter = DecimalFormatter()
                Box(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The field is controlled in the same way: its text is valueLength, and each
                    // edit goes to onEditLength. It shows only what the caller writes back.
                    DecimalInputField(
                        decimalFormatter = formatter,
                        text = valueLength,
                        onValueChanged = onEditLength,
                        label = "Длина, м"
                    )
                }
            }

            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin))
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One text style shared by both buttons, so their labels match in size, weight and
                // colour.
                val titleStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal
                )
                // deleteAll is passed straight through with no confirmation step in this layout.
                // Each button takes weight 1f, with 4dp inner padding on the facing sides.
                OutlinedButton(
                    onClick = deleteAll,
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .height(56.dp)
                        .padding(end = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = androidx.compose.ui.Modifier.padding(12.dp)
                    ) {
                        // size(20.dp) comes before padding(end = 8.dp), so the 8dp is taken from
                        // inside the 20dp box. The glyph draws in a 12dp-wide area, and the gap to
                        // the label comes from that padding.
                        Icon(
                            Icons.Default.Delete, contentDescription = null,
                            modifier = androidx.compose.ui.Modifier
                                .size(20.dp)
                                .padding(end = 8.dp)
                        )
                        Text(
                            "Удалить все",
                            style = titleStyle
                        )
                    }
                }
                // Save calls the view model directly instead of going through a callback
                // parameter, so this layout can't be reused without an OperationLogViewModel.
                Button(
                    onClick = { model.onSaveClicked() },
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .height(56.dp)
                        .padding(start = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = androidx.compose.ui.Modifier.padding(12.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Save,
                            contentDescription = null,
                            modifier = androidx.compose.ui.Modifier
                                .size(20.dp)
                                .padding(end = 8.dp)
                        )
                        Text(
                            "Сохранить", style = titleStyle
                        )
                    }
                }
            }
        }

    }
}

/**
 * A self-contained length field. It keeps its own Float in remembered state, starting at 6.0, and
 * has no callback, so the value never leaves this composable.
 */
@Composable
fun DecimalInputBox(modifier: Modifier) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The text shown is value.toString(), so the field displays "6.0" at first and re-renders any
    // accepted input in Float form.
    var value by remember { mutableStateOf(6.0f) }

    Box(
        modifier = modifier.padding(horizontal = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Input is stored only after parsing and then shown again as a Float string. Typing "12.5"
        // shows "12.5", but "7." parses to 7.0 and appears as "7.0". Empty text, and a lone "."
        // that toFloatOrNull turns into null, are ignored, so the previous value stays.
        OutlinedTextField(
            value = value.toString(),
            onValueChange = { input ->
                // Accept only non-negative decimal input
                if (input.matches(regex = Regex("^\\d*\\.?\\d*$")) && input.isNotEmpty()) {
                    // The regex admits no minus sign, so parsed values are already non-negative
                    // before coerceAtLeast runs.
                    input.toFloatOrNull()?.let { value = it.coerceAtLeast(0f) }
                }
            },
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .onFocusChanged { state -> if (!state.isFocused) keyboardController?.hide() },
            placeholder = {
                Text(
                    "Длина, м",
                )
            },

            trailingIcon = {
                Text(
                    text = "м",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * One entry card. Tapping the diameter square calls onIncreaseOperationLog, the minus button calls
 * onOperationLogDecrease, and the bin button calls onDelete. Each passes the same timber object it
 * was drawn from. The variety label is looked up through viewModel.
 */
@Composable
fun MeasurementItem(
    timber: OperationLog,
    onOperationLogDecrease: (OperationLog) -> Unit,
    onIncreaseOperationLog: (OperationLog) -> Unit,
    onDelete: (OperationLog) -> Unit,
    viewModel: OperationLogViewModel
) {


    Box(
        modifier = androidx.compose.ui.Modifier
            .padding(4.dp)
            .border(
                width = 1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = androidx.compose.ui.Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = MaterialTheme.colorScheme.primary
                    )
                    .clickable {
                        onIncreaseOperationLog(timber)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The font shrinks once the diameter text is longer than two characters. "36" is
                // drawn at 16sp and "100" at 14sp, so it fits inside the 70dp square.
                val diameter = timber.diameter.toString()
                Text(
                    text = diameter,
                    modifier = androidx.compose.ui.Modifier.padding(4.dp),
                    color = Color.White,
                    fontSize = if (diameter.length > 2) 14.sp else 16.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 2
                )
            }

            Column(
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A fixed 54dp width keeps the minus and delete buttons in the same horizontal
                    // place on every card, however long the length and quantity texts are.
                    Column(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxHeight()
                            .padding(top = 4.dp)
                            .width(54.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Length and quantity are printed with toString, with no rounding or
                        // locale formatting, unlike the day total above.
                        MeasurementPair(value = timber.length.toString(), unit = "м")
                        MeasurementPair(value = timber.quantity.toString(), unit = "шт")
                    }

                    IconButton(
                        onClick = { onOperationLogDecrease(timber) },
                        modifier = androidx.compose.ui.Modifier
                            .size(48.dp)
                            .padding(top = 4.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Remove,
                            tint = Color.DarkGray,
                            contentDescription = null
                        )
                    }

                    IconButton(
                        onClick = { onDelete(timber) },
                        modifier = androidx.compose.ui.Modifier
                            .size(48.dp)
                            .padding(top = 4.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            tint = Color.DarkGray,
                            contentDescription = null
                        )
                    }
                }

                Box(
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // getTitleByValueVariety can return null for an unknown varietyId, and then a
                    // fixed fallback text is shown. A trailing space is added in both cases.
                    Text(
                        text = (viewModel.getTitleByValueVariety(timber.varietyId)
                            ?: ("Invalid id of variety")) + " ",
                        modifier = androidx.compose.ui.Modifier.padding(horizontal = 4.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Value in bold 16sp next to its unit in gray 14sp. Alignment.Bottom lines up the bottoms of the
 * two text boxes rather than their baselines.
 */
@Composable
private fun MeasurementPair(value: String, unit: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = value,
            modifier = androidx.compose.ui.Modifier.padding(end = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = unit,
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}

/**
 * Label text followed by a superscript "3" and a colon, built with the same span trick as the
 * day's volume total.
 */
@Composable
private fun QuantityPerMeter() {
    Text(
        text = buildAnnotatedString {
            append("Количество в 1 м")
            withStyle(
                SpanStyle(
                    fontSize = 12.sp,
                    baselineShift = BaselineShift.Superscript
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
 * Centered placeholder showing a 96dp image and a label, both from resources given by the caller.
 * The image's content description is always the same fixed string resource, whatever icon is
 * passed.
 */
@Composable
private fun OperationLogEmptyContent(
    @StringRes noTimbersLabelResource: Int,
    @DrawableRes noTimbersIconResource: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(noTimbersIconResource),
            contentDescription = stringResource(R.string.no_timbers_image_content_description),
            modifier = androidx.compose.ui.Modifier.size(96.dp)
        )
        Text(text = stringResource(noTimbersLabelResource))
    }
}
