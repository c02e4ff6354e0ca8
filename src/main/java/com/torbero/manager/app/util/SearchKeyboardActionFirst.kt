/*
 * Wraps the search field's keyboard action in a class that implements the KeyboardActionScope
 * function type. It captures the dropdown's state holders and callbacks at construction. When
 * invoked, it passes them unchanged to onSearchDone on the given scope, so the behavior is defined
 * there. Unlike SearchKeyboardActionSecond, it carries no clearedOnFocus flag.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchKeyboardActionFirst(
    private val selectedOption: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onOptionSelected: (String) -> Unit,
    private val filtered: State<List<String>>,
    private val highlightedIndex: MutableState<Int>,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
) : (@JvmSuppressWildcards KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.onSearchDone(
            selectedOption = selectedOption,
            keyboardController = keyboardController,
            focusManager = focusManager,
            onOptionSelected = onOptionSelected,
            filtered = filtered,
            highlightedIndex = highlightedIndex,
            text = text,
            expanded = expanded,
            justSelected = justSelected,
        )
    }
}
