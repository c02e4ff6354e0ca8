/*
 * Handles key events for the quantity input. When Enter is released and the input is valid, it
 * passes the parsed number to onConfirm, then calls dismissQuantityInputDialog with the focus
 * manager, keyboard controller and onDismiss.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class QuantityEnterKeyHandler(
    private val isValid: Boolean,
    private val onConfirm: (Int) -> Unit,
    private val inputValue: MutableState<String>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit
) : (KeyEvent) -> Boolean {
    // Confirms a valid quantity when Enter is released
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Key-down events and other keys return false, so the event is left unconsumed for other
        // handlers.
        if (keyEvent.key != Key.Enter || keyEvent.type != KeyEventType.KeyUp) {
            return false
        }
        if (!isValid) return false
        // toInt throws on text that is not an integer, so isValid being true must already mean the
        // text parses.
        onConfirm(inputValue.value.toInt())
        dismissQuantityInputDialog(
            focusManager = focusManager,
            keyboardController = keyboardController,
            onDismiss = onDismiss
        )
        return true
    }
}
