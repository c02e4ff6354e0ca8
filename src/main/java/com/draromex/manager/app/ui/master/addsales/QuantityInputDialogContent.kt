/*
 * Renders the body of a quantity dialog: a title, a numeric text field and Cancel/OK buttons. The
 * caller owns the text state, the validity flag and the focus objects. The field writes digit-only
 * text into inputValue, capped at maxAllowed. The Done action and OK button pass an Int to
 * onConfirm and then close. Cancel, OK and Done all close through dismissQuantityInputDialog.
 */
package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * isValid comes from the caller and is not recomputed here. The Done action parses the text with
 * toInt whenever isValid is true, so isValid must only be true when inputValue holds digits.
 */
@Composable
internal fun QuantityInputDialogContent(
    isValid: Boolean,
    maxAllowed: Int,
    inputValue: MutableState<String>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = "Введите количество",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        OutlinedTextField(
            value = inputValue.value,
            onValueChange = { newValue ->
                // Keep digits only; values above maxAllowed are ignored
                val filtered = newValue.filter { it.isDigit() }
                if (filtered.isNotEmpty()) {
                    // toIntOrNull returns null when the digits overflow Int, so an over-long paste
                    // leaves the previous text unchanged rather than failing.
                    val num = filtered.toIntOrNull()
                    // A rejected edit keeps the old value. With maxAllowed 10, typing "12" after
                    // "1" leaves "1". Pasting "1a2" filters to "12", which is also rejected. "0"
                    // is accepted, because only the upper bound is checked here.
                    if (num != null && num <= maxAllowed) {
                        inputValue.value = filtered
                    }
                } else {
                    // An edit with no digits left, such as deleting the last character, clears the
                    // field instead of keeping the old text.
                    inputValue.value = ""
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onKeyEvent(QuantityEnterKeyHandler(
                    isValid,
                    onConfirm,
                    inputValue,
                    focusManager,
                    keyboardController,
                    onDismiss
                )),
            singleLine = true,
            isError = !isValid && inputValue.value.isNotEmpty(),
            supportingText = { MaxAllowedLabel(isValid, maxAllowed, inputValue)() },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (isValid) {
                        // This path has no range check, unlike the OK button, and relies entirely
                        // on isValid.
                        onConfirm(inputValue.value.toInt())
                        dismissQuantityInputDialog(focusManager, keyboardController, onDismiss)
                    }
                }
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = { dismissQuantityInputDialog(focusManager, keyboardController, onDismiss) }) {
                DismissButtonLabel()
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The button is enabled only when isValid, and its click handler also re-checks the
            // range.
            TextButton(
                onClick = {
                    val qty = inputValue.value.toIntOrNull() ?: 1
                    if (qty in 1..maxAllowed) {
                        onConfirm(qty)
                        dismissQuantityInputDialog(focusManager, keyboardController, onDismiss)
                    }
                },
                enabled = isValid
            ) {
                ConfirmButtonLabel()
            }
        }
    }
}

@Composable
internal fun DismissButtonLabel() = Text("Отмена")

@Composable
internal fun ConfirmButtonLabel() = Text("OK")

// Clears focus, hides the keyboard and closes the dialog.
internal fun dismissQuantityInputDialog(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onDismiss: () -> Unit
) {
    // Focus is cleared and the keyboard hidden before onDismiss, while the field is still present.
    focusManager.clearFocus()
    keyboardController?.hide()
    onDismiss()
}
