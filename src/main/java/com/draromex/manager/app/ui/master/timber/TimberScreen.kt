/*
 * Builds a Compose screen for logging timbers over a day. TimberScreen collects two state flows
 * from TimberViewModel and shows either a loading state or SplitScreenLayout, turning each user
 * action into a view-model call. SplitScreenLayout puts the day's totals and the recorded timbers
 * (one MeasurementItem each) on the left and a scrolling list of diameter rows that add timbers on
 * the right. Below them are a variety dropdown, a length field, and clear/save buttons, where
 * clearing goes through a confirmation dialog. The back press and the save button both hand the
 * day's total volume to onSave. A file-level SoundPool is created once by initSound, then used by
 * playSound and triggerFeedback.
 */
package com.draromex.manager.app.ui.master.timber

import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.data.entities.Timber
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputField
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.keyboardAsState
import com.torbero.manager.app.util.triggerVibration
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.draromex.manager.app.R

/**
 * Shared by initSound and playSound. It stays null until initSound first runs, and until then
 * playSound does nothing.
 */
private var soundPool: SoundPool? = null
/**
 * Holds the sample id returned by SoundPool.load in initSound, and is passed back to play in
 * playSound.
 */
private var soundId: Int = 0
/**
 * Entry composable for the screen. It reads the view model's state, routes the back press to
 * onSave, and delegates all layout to SplitScreenLayout with one lambda per view-model action. The
 * snackbar host state can be passed in; otherwise it is remembered here.
 */
@Composable
fun TimberScreen(
    onSave: (volumeAllOfDay: Double) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: TimberViewModel = hiltViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() }
) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen only tracks the flows while it is visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Holds the currently chosen length and variety id, which are shown in the bottom input row.
    val uiStateSelectedParameters by model.uiStateSelectedParameters.collectAsStateWithLifecycle()

    // uiState is a delegated State, so each call reads the volume current at the moment of the
    // back press, not the value from when the function was created.
    fun handleBack() { onSave(uiState.volumeAllOfDay) }

    // The back press is taken over here. Instead of default back navigation it reports the day's
    // volume through onSave, leaving navigation to the caller.
    BackHandler(onBack = ::handleBack)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(hostState = state) }
    ) { values ->
        // Read as state, so the tree type's title and list follow the tree types that arrive after the screen opens.
        val varietyPairs = model.varietyPairs.collectAsState().value
        // While isLoading is true the whole layout is replaced by LoadingState. When the view
        // model has no title for the selected variety id, the dropdown shows the literal fallback
        // text instead.
        if (uiState.isLoading) LoadingState()
        else SplitScreenLayout(
            viewModel = model, onSave = onSave, onTimberDecrease = { model.decreaseTimber(it) },
            onVarietyChanged = { model.updateVarietyByName(it) },
            onTimberDelete = { model.deleteTimber(it) },
            onRefresh = { model.refresh() }, onIncreaseTimber = { model.increaseTimber(it) },
            onEditLength = { model.updateLength(it) }, onAddTimber = { model.addTimber(it) },
            deleteAll = { model.deleteAll() }, count = uiState.items.size,
            timbers = uiState.items, valueLength = uiStateSelectedParameters.length,
            valueVariety = model.getTitleByValueVariety(uiStateSelectedParameters.varietyId) ?: "Invalid variety type",
            paddingValues = values, allVolumeOfDay = uiState.volumeAllOfDay,
            allNumberOfDay = uiState.numberAllOfDay, isRefreshing = uiState.isLoading,
        )
    }
}

/**
 * The lint suppression covers String.format below, which uses the device's default locale. The
 * layout is a two-column top area, a variety/length input row and a clear/save row, all inside a
 * pull-to-refresh container. It holds no timber data of its own; every change goes out through the
 * callbacks or the view model.
 */
@SuppressLint("DefaultLocale")
@Composable
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
internal fun SplitScreenLayout(
    onSave: (Double) -> Unit,
    deleteAll: () -> Unit,
    allNumberOfDay: Int,
    allVolumeOfDay: Double,
    onAddTimber: (Int) -> Unit,
    isRefreshing: Boolean,
    timbers: List<Timber>,
    count: Int,
    onRefresh: () -> Unit,
    onTimberDecrease: (Timber) -> Unit,
    onIncreaseTimber: (Timber) -> Unit,
    onTimberDelete: (Timber) -> Unit,
    paddingValues: PaddingValues,
    onEditLength: (String) -> Unit,
    onVarietyChanged: (String) -> Unit,
    valueVariety: String,
    valueLength: String,
    viewModel: TimberViewModel
) {
    // This flag drives both the focus clearing below and the choice of bottom padding for the main
    // column.
    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current
    // Fetched from the view model on every recomposition and fed into the variety dropdown.
    val varietyTitles = viewModel.getVarietyTitles()
    val context = LocalContext.current

    // Remembered so the dialog's open state survives recomposition. The dialog is shown while the
    // flag is true, and only the clear button sets it.
    var showConfirmDialog = remember { mutableStateOf(false) }
    if (showConfirmDialog.value) {
        // Tapping outside the dialog or pressing back only closes it; nothing is deleted.
        Dialog(onDismissRequest = { showConfirmDialog.value = false }) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            ){
                // Same style as the bottom-row buttons, so the dialog's buttons match them.
                val textStyleForButton = (MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface
                ))
                Column(modifier = Modifier.padding(16.dp)) {
                    // Confirmation prompt text in Russian.
                    Text("Подтвердите удаление")
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The confirm button calls deleteAll first and then closes the dialog, so
                        // the dialog is gone right after the delete request is made.
                        Button(
                            onClick = {
                                deleteAll()
                                showConfirmDialog.value = false
                            },
                            modifier = Modifier
                                .weight(0.6f)
                                .height(56.dp)
                                .padding(end = 4.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                        ) { Text("Да", style = textStyleForButton) }

                        Spacer(modifier = Modifier.size(8.dp))

                        // The cancel button only closes the dialog; no callback runs.
                        Button(
                            onClick = {
                                showConfirmDialog.value = false
                            },
                            modifier = Modifier
                                .weight(0.6f)
                                .height(56.dp)
                                .padding(end = 4.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        ) { Text("Нет", style = textStyleForButton) }
                    }
                }
            }
        }
    }

    // Runs again on each change of the keyboard flag. When the keyboard goes away, for example by
    // the system back gesture, focus is cleared so the length field does not stay focused without
    // a keyboard.
    LaunchedEffect(isKeyboardOpen) { if (!isKeyboardOpen) focusManager.clearFocus() }

    // A pull gesture calls onRefresh, which goes to the view model's refresh. The top inset from
    // the Scaffold is kept, with 4 dp added.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = onRefresh,
        modifier = Modifier
            .padding(top = paddingValues.calculateTopPadding() + 4.dp)) {
        // With the keyboard closed, the column keeps the Scaffold's bottom inset. With it open,
        // the column fills the space and applies imePadding so the input rows stay above the
        // keyboard.
        val modifierColumn =
            if (!isKeyboardOpen) Modifier.padding(bottom = paddingValues.calculateBottomPadding())
            else  Modifier.fillMaxSize()
                .imePadding()
        Column(modifier = modifierColumn) {
            // weight(1f) gives this row all the height left after the two bottom rows are
            // measured.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Weights of 1.5 here and 1 on the right split the row's width 60/40, since 1.5 /
                // (1.5 + 1) = 0.6, after the 8 dp spacing.
                Column (
                    modifier = Modifier
                        .weight(1.5f)
                        .fillMaxHeight()
                        .background(
                            Color.LightGray,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    Box(
                        modifier = Modifier
                            .padding(top = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Rounds to three decimals in the default locale; for example, 1.23456
                            // becomes "1.235", or "1,235" under a locale that uses a decimal
                            // comma.
                            val text = String.format("%.3f", allVolumeOfDay)
                            // Builds the text " 1.235 м" and appends a smaller superscript 3, so
                            // the unit reads as cubic metres.
                            val annotatedString = buildAnnotatedString {
                                append(" $text м")
                                withStyle(
                                    style = SpanStyle(
                                        baselineShift = BaselineShift.Superscript,
                                        fontSize = 12.sp
                                    )
                                ) { append("3") }
                            }
                            Text(
                                text = annotatedString,
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                                style = MaterialTheme.typography.headlineSmall
                            )
                            // IntrinsicSize.Min on the Row gives this divider a height that
                            // matches the taller of the two texts.
                            VerticalDivider(color = MaterialTheme.colorScheme.secondary)
                            // The day's timber count, followed by the abbreviation for pieces.
                            Text(
                                text = "$allNumberOfDay, шт",
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                    }

                    // One MeasurementItem per timber, in the order the list arrives from
                    // uiState.items. Items have no key, so rows are matched by position.
                    LazyColumn {
                        items(timbers) { timber -> MeasurementItem(timber, onTimberDecrease, onIncreaseTimber, onTimberDelete, viewModel) }
                    }
                }

                // Remembered so the scroll position of the diameter list survives recomposition,
                // and the same state object is shared with the effect below.
                val listState: LazyListState = rememberLazyListState()

                // Keyed on Unit, so the effect starts once when this enters composition and is
                // cancelled when it leaves. It hands ScrollTimbersEffect the diameter list's
                // state.
                LaunchedEffect(Unit) {
                    ScrollTimbersEffect(listState)
                }

                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    state = listState
                ) {
                    // 4..99 holds 96 numbers, and chunked(2) turns them into 48 pairs: [4, 5], [6,
                    // 7] through [98, 99]. Each pair becomes one row of the list.
                    val chunkedNumbersWithoutUnits =
                        (4..99).toList().chunked(2)
                    val specifiedUnits = listOf<Int>(10,20,30,40,50,60,70,80,90)
                    // Each row gets the whole chunk list plus its index, so IndexedItemContent
                    // picks out its own pair.
                    itemsIndexed(chunkedNumbersWithoutUnits) { index, list ->
                        with(IndexedItemContent(chunkedNumbersWithoutUnits, onAddTimber, context)) {
                            // A new IndexedItemContent is built for every row on every
                            // composition, with onAddTimber and the context passed in.
                            Content(index)
                        }
                    }
                }
            }

            Row (
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Choosing an entry passes its title string, not an id, to onVarietyChanged, which
                // the caller routes to updateVarietyByName.
                DropDownMenuButton(
                    modifier = Modifier.weight(1f),
                    items = varietyTitles,
                    onItemSelected = onVarietyChanged,
                    selectedItem = valueVariety
                )

                // A new formatter is created on each recomposition and handed to the length field.
                val valueFormatter = DecimalFormatter()
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // Shows the length held in the view model's selected parameters. Each edit
                    // goes out as a raw string through onEditLength to updateLength, so the field
                    // shows whatever the view model stores back.
                    DecimalInputField(
                        text = valueLength,
                        onValueChanged = onEditLength,
                        label = "Длина, м",
                        decimalFormatter = valueFormatter
                    )
                }
            }

            // Bottom action row, with both buttons sharing the width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_margin))
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val textStyleForButton = (MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface
                ))
                val shape = RoundedCornerShape(8.dp)
                val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                val colors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colorScheme.surface)

                // The clear button only opens the confirmation dialog; the actual deletion happens
                // from the dialog's confirm button.
                OutlinedButton(
                    onClick = { showConfirmDialog.value = true },
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .padding(end = 4.dp),
                    shape = shape,
                    colors = colors,
                    border = border,
                    content = { with(ClearLabel(textStyleForButton)) { Label() } }
                )
                // Reports the same day volume as the back handler in TimberScreen, so saving and
                // going back give the caller the same value.
                Button(
                    onClick = { onSave(allVolumeOfDay) },
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .padding(start = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    content = { with(SaveLabel(textStyleForButton)) { Label() } }
                )
            }
        }
    }
}

/**
 * A standalone numeric text field that keeps its own float in remembered state, starting at 6. It
 * reads nothing from the view model and reports nothing out.
 */
@Composable
fun DecimalInputBox(modifier: Modifier) {
    // The float is rendered through string templating, so the initial 6f shows as "6.0".
    var value by remember { mutableStateOf(6f) }
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(modifier = modifier.padding(horizontal = 4.dp), contentAlignment = Alignment.TopStart) {
        // Edits are accepted only when the whole text is digits with at most one dot and is not
        // empty. For example, "12.5" stores 12.5f, while "1.2.3" or an emptied field is dropped
        // and the previous value stays. A lone "." passes the pattern but fails toFloatOrNull, so
        // it is ignored too.
        OutlinedTextField(
            value = "$value",
            onValueChange = { newValue ->
                if (newValue.matches(Regex("^\\d*\\.?\\d*$")) && newValue.isNotEmpty())
                    newValue.toFloatOrNull()?.let { value = it.coerceAtLeast(0f) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // Hides the soft keyboard whenever the field loses focus, as the Done
                        // action does.
                        keyboardController?.hide()
                    }
                },
            placeholder = { Text("0.00") },
            trailingIcon = { Text("м") },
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
            )
        )
    }
}

/**
 * Card for one recorded timber. Tapping the diameter button calls onIncreaseTimber, the minus icon
 * calls onTimberDecrease, and the delete icon calls onDelete. Each callback receives the same
 * Timber object that was rendered; the view model is used only to look up the variety title.
 */
@Composable
fun MeasurementItem(
    timber: Timber,
    onTimberDecrease: (Timber) -> Unit,
    onIncreaseTimber: (Timber) -> Unit,
    onDelete: (Timber) -> Unit,
    viewModel: TimberViewModel
) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .border(1.dp, Color.Black, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 70 dp square labelled with the diameter; tapping it asks for the timber to be
            // increased.
            Button(
                onClick = { onIncreaseTimber(timber) },
                modifier = Modifier.size(70.dp),
                shape = RoundedCornerShape(8.dp),
                content = { Text(timber.diameter.toString()) }
            )
            Column(
                modifier = Modifier.padding(horizontal = 4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 54 dp width keeps the two icons in the same horizontal spot across
                    // cards, whatever the length and count digits.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 4.dp)
                            .width(54.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Length in metres, then the piece count for this timber.
                        MeasurementPair(timber.length.toString(), "м")
                        MeasurementPair(timber.number.toString(), "шт")
                    }
                    IconButton(
                        onClick = { onTimberDecrease(timber) },
                        modifier = Modifier.size(48.dp).padding(top = 4.dp),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.remove),
                                contentDescription = "Уменьшить ствол"
                            )}
                    )
                    IconButton(
                        onClick = { onDelete(timber) },
                        modifier = Modifier.size(48.dp).padding(top = 4.dp),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.delete),
                                contentDescription = "Удалить ствол"
                            )}
                    )
                }
                // Centred variety title for this timber. If the view model cannot map its variety
                // id, the literal fallback text is shown.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "${viewModel.getTitleByValueVariety(timber.varietyId)
                            ?: "Invalid id of variety"} ",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Draws a bold 16 sp value followed by a gray 14 sp unit. Both are aligned to the bottom so the
 * two sizes share a lower edge.
 */
@Composable
private fun MeasurementPair(value: String, unit: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = value,
            modifier = Modifier.padding(end = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = unit,
            fontSize = 14.sp,
            color = Color.Gray
        )
    }
}

/**
 * Label text in Russian for a count per cubic metre. The 3 is drawn as a smaller superscript, and
 * a colon and space are appended at the end.
 */
@Composable
private fun QuantityPerMeter() {
    Text(
        text = buildAnnotatedString {
            append("Количество в 1 м")
            withStyle(
                style = SpanStyle(
                    baselineShift = BaselineShift.Superscript,
                    fontSize = 12.sp
                )
            ) { append("3") }
            append(": ")
        },
        fontSize = 14.sp
    )
}

/**
 * Centred placeholder made of a 96 dp image and one line of text, both taken from resources passed
 * by the caller. The image's content description is a fixed string resource.
 */
@Composable
private fun TimberEmptyContent(@StringRes textRes: Int, @DrawableRes imageRes: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = stringResource(R.string.no_timbers_image_content_description),
            modifier = Modifier.size(96.dp),
        )
        Text(text = stringResource(textRes))
    }
}

/**
 * Only the first call builds the pool; later calls do nothing, so the context from the first call
 * is the one the sample loads with. SoundPool.load is asynchronous, so a play issued right after
 * the first init can produce no sound.
 */
fun initSound(context: Context) {
    if (soundPool == null) {
        // One stream at most, so starting a new play while one is running can stop the earlier
        // sound.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        // Loads the touch sample with priority 1 and keeps its id for playSound.
        soundId = soundPool!!.load(context, R.raw.touch_sound, 1)
    }
}

/**
 * Plays the loaded sample once at full left and right volume, with priority 0, no looping and a
 * normal rate. It does nothing before initSound has run.
 */
fun playSound() { soundPool?.play(soundId, 1f, 1f, 0, 0, 1f) }

/**
 * Fires a vibration and then the touch sound. The sound part depends on initSound having been
 * called beforehand.
 */
fun triggerFeedback(context: Context) {
    triggerVibration(context)
    playSound()
}
