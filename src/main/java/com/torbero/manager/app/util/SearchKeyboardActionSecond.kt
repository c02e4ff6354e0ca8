/*
 * A keyboard-action adapter like SearchKeyboardActionFirst, but it forwards to onSearchNext and
 * also passes the clearedOnFocus flag. Its constructor puts onOptionSelected before the keyboard
 * controller and focus manager, which is a different order from SearchKeyboardActionFirst. Callers
 * using positional arguments must therefore follow this class's own order.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchKeyboardActionSecond(
    private val selectedOption: String,
    private val onOptionSelected: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val filtered: State<List<String>>,
    private val highlightedIndex: MutableState<Int>,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
    private val clearedOnFocus: MutableState<Boolean>,
) : (@JvmSuppressWildcards KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.onSearchNext(
            selectedOption = selectedOption,
            onOptionSelected = onOptionSelected,
            keyboardController = keyboardController,
            focusManager = focusManager,
            filtered = filtered,
            highlightedIndex = highlightedIndex,
            text = text,
            expanded = expanded,
            justSelected = justSelected,
            clearedOnFocus = clearedOnFocus,
        )
    }
}
