/*
 * Handles hardware key presses for a searchable dropdown of string options. The arrow keys move a
 * highlighted index and Enter commits a choice. All state sits in Compose state holders supplied
 * by the caller, so each key press writes directly into the shared text, expansion, highlight and
 * flag values that the owning UI reads. Scrolling runs in a coroutine on the given scope, and it
 * starts only after the highlight has been updated.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the key-event function type itself, so an instance can be passed wherever a
 * (KeyEvent) -> Boolean handler is expected; returning true marks the event as consumed.
 */
class AgentSearchKeyHandler(
    private val coroutineScope: CoroutineScope,
    private val selectedOption: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onOptionSelected: (String) -> Unit,
    private val filtered: State<List<String>>,
    private val highlightedIndex: MutableState<Int>,
    private val listState: LazyListState,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
    private val clearedOnFocus: MutableState<Boolean>,
) : (@JvmSuppressWildcards KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {

        return onKeyEvent(event)
    }

    private fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        val isKeyDown = keyEvent.type == KeyEventType.KeyDown
        // Only key-down events act; key-up and any other event type return false, so one press
        // moves the highlight once.
        if (!isKeyDown) return false

        when (keyEvent.key) {

            Key.DirectionDown -> {
                if (filtered.value.isEmpty()) return false

                // Clamped at the last index, e.g. with 3 matches a highlight of 2 stays at 2 and
                // is scrolled to again.
                highlightedIndex.value =
                    (highlightedIndex.value + 1)
                        .coerceAtMost(filtered.value.lastIndex)

                coroutineScope.launch {
                    listState.scrollToHighlightedDown(highlightedIndex)
                }

                return true
            }

            Key.DirectionUp -> {
                if (filtered.value.isEmpty()) return false

                highlightedIndex.value =
                    (highlightedIndex.value - 1)
                        .coerceAtLeast(0)

                coroutineScope.launch {
                    listState.scrollToHighlightedUp(highlightedIndex)
                }

                return true
            }

            Key.Enter -> {
                // With no matches, Enter puts back the previously selected option's text and
                // closes the list without calling onOptionSelected or setting justSelected.
                if (filtered.value.isEmpty()) {
                    text.value = selectedOption
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    expanded.value = false
                    return true
                }

                // A highlight outside the current matches, such as one left over after filtering
                // shrank the list, falls back to the first match, e.g. index 5 with 2 matches
                // picks index 0.
                val value = filtered.value
                    .getOrNull(
                        highlightedIndex.value
                            .takeIf { it in filtered.value.indices }
                            ?: 0
                    )

                if (value != null) {
                    text.value = value
                    expanded.value = false
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    // These updates run in the same order as in SelectOptionAction, ending with
                    // the callback.
                    justSelected.value = true
                    clearedOnFocus.value = false
                    onOptionSelected(value)
                }

                return true
            }
        }

        return false
    }
}
