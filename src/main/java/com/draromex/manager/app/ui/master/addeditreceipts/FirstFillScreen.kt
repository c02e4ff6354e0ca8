/*
 * Builds the log-filling screen: it lists the measured entries with their total volume and piece
 * count, shows a grid of tap targets, and provides inputs for variety and length. FirstFillScreen
 * collects state flows from FirstFillViewModel and passes them to FirstFillContent inside a
 * Scaffold. SplitScreenLayout arranges the entry list, the total, the grid, the inputs and the
 * clear/save buttons. MeasurementItem draws a single entry. One SoundPool and sound id are kept at
 * file level and shared by every caller: initSound must run before playSound or triggerFeedback
 * can be heard, and until then playSound does nothing.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

import android.content.Context
import android.media.SoundPool
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torbero.manager.app.util.DecimalFormatter
import com.torbero.manager.app.util.DecimalInputField
import com.torbero.manager.app.util.DropDownMenuButton
import com.torbero.manager.app.util.keyboardAsState
import com.torbero.manager.app.util.triggerVibration
import com.draromex.manager.app.R

/**
 * Entry composable. Its state comes from the Hilt-provided view model, and the snackbar host uses
 * a SnackbarHostState that the caller may pass in, so the caller can post messages to this screen.
 */
@Composable
fun FirstFillScreen(
    onSave: (Double) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    model: FirstFillViewModel = hiltViewModel<FirstFillViewModel>(),
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // These lifecycle-aware collections stop collecting while the lifecycle is below STARTED.
    // isSaved below uses plain collectAsState, which keeps collecting for as long as it stays in
    // composition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiStateSelectedParameters = model.uiStateSelectedParameters.collectAsStateWithLifecycle()
    val isSaved = model.isSaved.collectAsState()

    // Replaces the default back navigation with onSave. The total volume is read from uiState when
    // back is pressed, so it reflects the latest entries.
    BackHandler {
        onSave(uiState.value.volumeAllOfDay)
    }

    // The Scaffold's paddingValues pass through FirstFillContent, so the content can keep clear of
    // the snackbar area and system insets.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(state) }
    ) { paddingValues ->
        FirstFillContent(
            viewModel = model,
            isSaved = isSaved,
            onSave = onSave,
            uiState = uiState,
            uiStateSelectedParameters = uiStateSelectedParameters,
            snackbarHostState = state,
            paddingValues = paddingValues
        )

    }
}

/**
 * Fills the screen between the Scaffold paddings with three stacked parts: a row with the entry
 * list and the grid, a row with the variety and length inputs, and a row with the clear and save
 * buttons. The list draws from model.entries, and every entry action reports the entry's list
 * position rather than an id.
 */
@Composable
internal fun SplitScreenLayout(
    onSaveClick: () -> Unit,
    deleteAll: () -> Unit,
    count: Int,
    volume: Double,
    onGridItemClick: (Int) -> Unit,
    flag: Boolean,
    entries: List<FillEntry>,
    extra: Int,
    onEntryDecrease: (Int) -> Unit,     // Уменьшить количество в i-м элементе
    onEntryIncrease: (Int) -> Unit,     // Увеличить количество в i-м элементе
    onEntryDelete: (Int) -> Unit,
    contentPadding: PaddingValues,
    onLengthChanged: (String) -> Unit,
    onVarietySelected: (String) -> Unit,
    selectedVariety: String,
    lengthValue: String,
    model: FirstFillViewModel
) {
    // Whether the soft keyboard is open controls two things: clearing focus, and which outer
    // padding applies below.
    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current
    val varietyTitles = model.getVarietyTitles()
    val entriesState = model.entries.collectAsState()
    val listState = rememberLazyListState()
    // Keyed on isKeyboardOpen, so it runs on the first composition and on each open/close change.
    // When the keyboard closes, focus is cleared so the length field does not keep its cursor.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) focusManager.clearFocus()
    }

    // Keyed on list size, so it runs only when entries are added or removed, not when an entry's
    // count changes in place. For example, when the size goes from 2 to 3 the list scrolls to
    // index 2. A removal also scrolls to the new last item.
    LaunchedEffect(entriesState.value.size) {
        if (entriesState.value.isNotEmpty()) {
            listState.animateScrollToItem(entriesState.value.lastIndex)
        }
    }

    // ✅ Инициализируем звук
    val context = LocalContext.current

    // Контекст для SoundPool
    LaunchedEffect(Unit) {
        // Runs once each time this layout enters composition. The null check in initSound means
        // later runs reuse the existing pool.
        initSound(context)
    }

    // Held with remember, so the dialog's visibility survives recomposition but is not saved
    // across configuration changes.
    val showConfirmDialog = remember { mutableStateOf(false) }

    if (showConfirmDialog.value) {
        // A tap outside the dialog or a back press closes it without deleting.
        // ConfirmDeleteContent receives the same state so it can close the dialog itself.
        Dialog(onDismissRequest = { showConfirmDialog.value = false }) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            ) {
                ConfirmDeleteContent(deleteAll, showConfirmDialog)
            }
        }
    }

    // With the keyboard closed, both Scaffold paddings apply. With it open, the bottom padding is
    // replaced by imePadding so the input and button rows sit above the keyboard. The top always
    // gets 4 dp extra.
    val outerModifier = if (!isKeyboardOpen) {
        Modifier
            .padding(bottom = contentPadding.calculateBottomPadding())
            .padding(top = contentPadding.calculateTopPadding() + 4.dp)
    } else {
        Modifier
            .padding(top = contentPadding.calculateTopPadding() + 4.dp)
            .fillMaxSize()
            .imePadding()
    }

    Column(
        modifier = outerModifier
    ) {


        // Weight 1f gives this row all the height left over after the two bottom rows are
        // measured.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Weights of 1.5 against the grid's 1 give this column 1.5 / 2.5 = 60% of the width
            // left after the 8 dp gap.
            Column(
                modifier = Modifier
                    .weight(1.5f)
                    .fillMaxHeight()
                    .background(Color.LightGray, shape = RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {

                        Text(
                            text = buildAnnotatedString {
                                // Formats to three decimals with the default locale, so 1.23456
                                // becomes " 1.235 м" (possibly with a comma separator). The
                                // superscript "3" appended next makes it read as cubic metres.
                                append(" ${"%.3f".format(volume)} м")
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 12.sp,
                                        baselineShift = BaselineShift.Superscript
                                    )
                                ) {
                                    append("3")
                                }
                            },
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.headlineSmall
                        )
                        VerticalDivider(
                            color = MaterialTheme.colorScheme.secondary
                        )

                        Text(
                            text = "$count, шт",
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                }

                // Weight 1f lets the list take the column's remaining height and scroll inside it.
                // listState is the same state the auto-scroll effect above drives.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f),
                    state = listState
                ) {

                    // Each item gets its current position, which the decrease, increase and delete
                    // callbacks receive. Positions shift after a deletion.
                    itemsIndexed(entriesState.value) { index, entry ->
                        MeasurementItem(entry, index, onEntryDecrease, onEntryIncrease, onEntryDelete, model)
                    }

                }
            }

            // Правая часть - сетка с 96 ячейками (2 столбца)
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each cell gets its index, 0 to 95, and passes its diameter, 4 to 99, to
                // onGridItemClick.
                items(96) { index ->
                    VarietyGridItem(index, onGridItemClick)
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dropdown lists the titles from model.getVarietyTitles(), shows selectedVariety,
            // and reports each choice through onVarietySelected.
            DropDownMenuButton(modifier = Modifier.weight(1f), items = varietyTitles, onItemSelected = onVarietySelected, selectedItem = selectedVariety)

            val formatter = DecimalFormatter()

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The field shows lengthValue and reports edits through onLengthChanged, using the
                // formatter created just above.
                DecimalInputField(
                    decimalFormatter = formatter,
                    text = lengthValue,
                    onValueChanged = onLengthChanged,
                    label = "Длина, м"
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = dimensionResource(R.dimen.horizontal_margin))
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val labelTextStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Normal // Regular приводит к 400 → Normal
            )

            // Clearing is never immediate: this button only opens the confirmation dialog, and
            // deleteAll is reached only through ConfirmDeleteContent.
            OutlinedButton(
                onClick = { showConfirmDialog.value = true },
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
                    .padding(end = 4.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.outline),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface

                )
            ){
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Очистить",
                    style = labelTextStyle,
                    textAlign = TextAlign.Center,
                )
            }

            // Saving is left entirely to onSaveClick. This layout does not change any state on
            // save.
            Button(
                onClick = { onSaveClick() },
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
                    .padding(start = 4.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = "Сохранить",
                    style = labelTextStyle.copy(color = MaterialTheme.colorScheme.onPrimary)
                )
            }
        }
    }
}

/**
 * Draws one entry as a bordered card. A square tile shows the diameter, and tapping the tile calls
 * onIncreaseTimber with the entry's position. Beside it are the length and count, decrease and
 * delete buttons, and the variety title.
 */
@Composable
fun MeasurementItem(
    timber: FillEntry,
    index: Int,
    onTimberDecrease: (Int) -> Unit,
    onIncreaseTimber: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    viewModel: FirstFillViewModel
) {


    Box(
        modifier = Modifier
            .padding(4.dp)
            .border(1.dp, Color.Black, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.colorScheme.primary)
                    .clickable { onIncreaseTimber(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = timber.diameter.toString(),
                    modifier = Modifier.padding(4.dp),
                    color = Color.White,
                    fontSize = if (timber.diameter.toString().length > 2) 14.sp else 16.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 2
                )

            }

            Column(modifier = Modifier.padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.Top
            ) {

                Row(modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 4.dp)
                            .width(54.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Values are shown with toString, so a Double length such as 4.0 appears
                        // as "4.0" next to its unit.
                        MeasurementPair(timber.length.toString(), "м")
                        MeasurementPair(timber.count.toString(), "шт")
                    }

                    IconButton(
                        onClick = { onTimberDecrease(index) },
                        modifier = Modifier
                            .size(48.dp)
                            .padding(top = 4.dp)
                    ) {

                        DecreaseIcon()
                    }

                    IconButton(
                        onClick = { onDelete(index) },
                        modifier = Modifier
                            .size(48.dp)
                            .padding(top = 4.dp)
                    ) {

                        DeleteIcon()
                    }
                }

                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {

                    // When the view model finds no title for varietyId, a fixed fallback text is
                    // shown. A trailing space is appended in both cases.
                    Text(
                        text = (viewModel.getTitleByValueVariety(timber.varietyId) ?: "Invalid id of variety") + " ",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

// Value with its unit, aligned at the bottom
@Composable
private fun MeasurementPair(value: String, unit: String) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = value,
            modifier = Modifier
                .padding(end = 4.dp),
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
 * Shared across the whole process rather than per screen, so the pool outlives any single
 * composition. soundId stays 0 until initSound loads the sound.
 */
private var soundId: Int = 0
private var soundPool: SoundPool? = null

/**
 * Only the first call does any work: it builds a pool limited to one stream and loads the touch
 * sound. Every later call returns immediately because soundPool is no longer null.
 */
fun initSound(context: Context) {
    if (soundPool == null) {
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        // SoundPool.load returns an id at once and decodes the sound in the background, so a play
        // call made right after may be silent.
        soundId = soundPool!!.load(context, R.raw.touch_sound, 1)
    }
}

fun playSound() {
    // Plays at full left and right volume, priority 0, with no loop (0) at normal rate (1f). If
    // initSound has not run, soundPool is null and the call is skipped.
    soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)
}

/**
 * Vibrates first and then plays the sound. The sound is heard only after initSound has created the
 * pool.
 */
fun triggerFeedback(context: Context) {
    triggerVibration(context)
    playSound()
}
