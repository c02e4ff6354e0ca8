/*
 * Commits one fixed option when invoked. It sets the field text, closes the list, hides the
 * keyboard, clears focus, sets justSelected and resets clearedOnFocus. It notifies
 * onOptionSelected only after all of this, so the callback sees the updated state.
 */
package com.torbero.manager.app.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class SelectOptionAction(
    private val option: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onOptionSelected: (String) -> Unit,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val justSelected: MutableState<Boolean>,
    private val clearedOnFocus: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectOption()
    }

    private fun selectOption() {
        text.value = option

        expanded.value = false

        keyboardController?.hide()
        focusManager.clearFocus()

        justSelected.value = true
        clearedOnFocus.value = false

        onOptionSelected(option)
    }
}
