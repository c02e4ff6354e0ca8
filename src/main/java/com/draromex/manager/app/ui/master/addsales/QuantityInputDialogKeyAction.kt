/*
 * Adapts the quantity dialog's state into a keyboard-action callback. QuantityInputDialogKeyAction
 * holds the dialog's values and, when called with a KeyboardActionScope, forwards them all to
 * quantityInputKeyboardAction. That function confirms and dismisses only when isValid is true.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * isValid is fixed when the instance is built, so later edits do not change it. inputValue is a
 * MutableState and is read only when the action runs.
 */
private class QuantityInputDialogKeyAction(
    private val isValid: Boolean,
    private val onConfirm: (Int) -> Unit,
    private val inputValue: MutableState<String>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        quantityInputKeyboardAction(
            isValid = isValid,
            onConfirm = onConfirm,
            inputValue = inputValue,
            focusManager = focusManager,
            keyboardController = keyboardController,
            onDismiss = onDismiss,
            actionScope = scope
        )
    }
}

// The keyboard's Done action: confirms a valid quantity, then closes the dialog.
private fun quantityInputKeyboardAction(
    isValid: Boolean,
    onConfirm: (Int) -> Unit,
    inputValue: MutableState<String>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onDismiss: () -> Unit,
    actionScope: KeyboardActionScope
) {
    // With invalid input nothing happens: neither onConfirm nor the dismissal runs.
    if (isValid) {
        onConfirm(inputValue.value.toInt())
        dismissQuantityInputDialog(focusManager, keyboardController, onDismiss)
    }
}
