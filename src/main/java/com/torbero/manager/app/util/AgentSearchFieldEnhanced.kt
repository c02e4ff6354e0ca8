/*
 * Builds an autocomplete field over a list of names from one text field and a dropdown list under
 * it. All state is held in remembered MutableStates created here: the text, whether the list is
 * open, the highlighted row, and two flags that steer what the next focus change does. The same
 * state objects are passed to the key handler, the Done and Next actions and the row builder. A
 * change made by any of them is therefore seen by the others and by the filter. onSearchDone and
 * onSearchNext below pick the highlighted or first match from the filtered list.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Text field with a filtered list of [agentTitles] under it. Focus clears the field so the whole
 * list shows; leaving it without a pick brings back [initialValue]. Arrow keys move the highlight,
 * Enter/Done takes the highlighted (or first) match, and a pick is passed to [onAgentSelected].
 */
@Composable
fun AgentSearchFieldEnhanced(
    initialValue: String,
    agentTitles: List<String>,
    onAgentSelected: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    itemHeight: Float = 48f,
    maxVisibleOptions: Int = 5,
) {
    // Keyed on initialValue, so when the caller passes a new value the field text is reset to it.
    val text = remember(initialValue) { mutableStateOf(initialValue) }
    val expanded = remember { mutableStateOf(false) }
    // Set after a pick, so the next focus gain keeps the picked text instead of clearing it; that
    // focus gain then resets the flag.
    val justSelected = remember { mutableStateOf(false) }
    // Marks that focus emptied the text, so leaving the field while it is still empty can put
    // initialValue back.
    val clearedOnFocus = remember { mutableStateOf(false) }
    // Index into filtered, starting at the first match.
    val highlightedIndex = remember { mutableStateOf(0) }
    // Case-insensitive substring match, recomputed whenever text.value changes. For example "ab"
    // keeps "Cab" and "ABC" but drops "Bay". An empty text matches every title, which is why
    // clearing on focus shows the whole list.
    val filtered = remember(agentTitles, text) {
        derivedStateOf { agentTitles.filter { it.contains(text.value, ignoreCase = true) } }
    }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier) {
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                expanded.value = true
                highlightedIndex.value = 0
                coroutineScope.launch { listState.scrollToFirstItem() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focus ->
                    if (focus.isFocused) {
                        // The text is cleared only on a plain focus gain; right after a pick the
                        // chosen text stays.
                        if (!justSelected.value) {
                            text.value = ""
                            clearedOnFocus.value = true
                        }
                        justSelected.value = false
                        highlightedIndex.value = 0
                        expanded.value = true
                    } else {
                        // The text is restored only when focus had emptied it and nothing was
                        // typed. Typed text without a pick stays in the field.
                        if (clearedOnFocus.value && text.value.isEmpty()) text.value = initialValue
                        clearedOnFocus.value = false
                        expanded.value = false
                    }
                }
                .onPreviewKeyEvent(
                    AgentSearchKeyHandler(
                        coroutineScope, initialValue, keyboardController, focusManager, onAgentSelected,
                        filtered, highlightedIndex, listState, text, expanded, justSelected, clearedOnFocus
                    )
                ),
            placeholder = { Text(placeholder) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = SearchKeyboardActionFirst(
                    initialValue, keyboardController, focusManager, onAgentSelected,
                    filtered, highlightedIndex, text, expanded, justSelected
                ),
                onNext = SearchKeyboardActionSecond(
                    initialValue, onAgentSelected, keyboardController, focusManager,
                    filtered, highlightedIndex, text, expanded, justSelected, clearedOnFocus
                ),
            )
        )
        // Drawn only while open and with at least one match. With no match the list disappears
        // even though expanded stays true.
        if (expanded.value && filtered.value.isNotEmpty()) {
            Surface(shape = MaterialTheme.shapes.small, tonalElevation = 4.dp, shadowElevation = 4.dp) {
                val item = AgentSearchFieldEnhancedItem(
                    filtered.value, itemHeight, text, keyboardController, focusManager, onAgentSelected,
                    highlightedIndex, expanded, justSelected, clearedOnFocus
                )
                // Caps the list height at itemHeight times maxVisibleOptions, 48 × 5 = 240 dp by
                // default; further matches scroll inside it.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = (itemHeight * maxVisibleOptions).dp),
                    state = listState
                ) {
                    // One row per match, built by the item lambda from its index.
                    items(filtered.value.size) { index -> item(this, index) }
                }
            }
        }
    }
}

/** Done on the keyboard: takes the highlighted (or first) match; with no match the field goes back to [selectedOption]. */
internal fun KeyboardActionScope.onSearchDone(
    selectedOption: String,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onOptionSelected: (String) -> Unit,
    filtered: State<List<String>>,
    highlightedIndex: MutableState<Int>,
    text: MutableState<String>,
    expanded: MutableState<Boolean>,
    justSelected: MutableState<Boolean>,
) {
    // getOrNull guards a highlight that is past the end of a shorter list: with highlightedIndex 3
    // and two matches, the first match is taken. With no match at all, value is null.
    val value = filtered.value.getOrNull(highlightedIndex.value) ?: filtered.value.firstOrNull()
    // Without a match the field shows selectedOption again and no callback runs.
    text.value = value ?: selectedOption
    expanded.value = false
    keyboardController?.hide()
    // Clearing focus runs the field's unfocused branch, which closes the list. The text set above
    // is empty only when selectedOption is, so otherwise initialValue is not put back.
    focusManager.clearFocus()
    if (value != null) {
        // Set after clearFocus, so the flag is read on the next focus gain and stops that gain
        // from emptying the picked text.
        justSelected.value = true
        onOptionSelected(value)
    }
}

/** Next on the keyboard: the same pick as Done, then focus moves on to the next field. */
internal fun KeyboardActionScope.onSearchNext(
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    filtered: State<List<String>>,
    highlightedIndex: MutableState<Int>,
    text: MutableState<String>,
    expanded: MutableState<Boolean>,
    justSelected: MutableState<Boolean>,
    clearedOnFocus: MutableState<Boolean>,
) {
    val value = filtered.value.getOrNull(highlightedIndex.value) ?: filtered.value.firstOrNull()
    text.value = value ?: selectedOption
    expanded.value = false
    // Reset before focus moves, so the unfocused branch cannot replace the text set above, even
    // when that text is empty.
    clearedOnFocus.value = false
    if (value != null) {
        justSelected.value = true
        onOptionSelected(value)
    }
    // Runs the field's default Next behaviour, which moves focus to the next focusable element;
    // unlike onSearchDone, this function does not hide the keyboard.
    defaultKeyboardAction(ImeAction.Next)
}
