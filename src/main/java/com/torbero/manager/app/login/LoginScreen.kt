/*
 * Renders the login form, sending every edit and submit to LoginViewModel and showing only what
 * model.uiState holds. The username, password and remember fields are controlled: each change goes
 * to the model, and the field then shows the value that state holds. A login can be submitted
 * three ways: the button, the keyboard Done action, or an Enter key event in the password field.
 * Each of these calls model.login() and then clears focus. When state reports success, the
 * caller's onLoginSuccess runs, so what happens after login is left to the caller.
 */
package com.torbero.manager.app.login

import android.view.KeyEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Login screen.
 * Simple input forms
 * No registration or password recovery
 */
@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel(), onLoginSuccess: () -> Unit) {

    // Every field, the button and the status lines read this state, so the screen never keeps its
    // own copy of the form values.
    val state = model.uiState
    val focusManager = LocalFocusManager.current
    // Links the two fields: it is attached to the password field, and the username field requests
    // it on Enter or the Next action.
    val passwordFocus = FocusRequester()

    // Return if login is success
    LaunchedEffect(state.isSuccess) { if (state.isSuccess) onLoginSuccess() }

    // Tapping any empty part of the column clears focus from whichever field holds it.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp)
            .clickable { focusManager.clearFocus() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // Username field
        TextField(
            value = state.username,
            onValueChange = model::onUsernameChange,
            modifier = Modifier.fillMaxWidth()
                .onKeyEvent {
                    // Returning true consumes Enter, so it moves focus to the password field and
                    // never reaches the single-line field. Any other key returns false and is
                    // handled as usual.
                    if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                        passwordFocus.requestFocus(); true
                    } else false
                },
            label = { Text("Имя пользователя") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { passwordFocus.requestFocus() }),
            singleLine = true
        )

        Spacer(Modifier.height(8.dp))

        // Password field
        TextField(
            value = state.password,
            onValueChange = model::onPasswordChange,
            modifier = Modifier.fillMaxWidth().focusRequester(passwordFocus)
                .onKeyEvent {
                    // Enter here submits just like the button. Focus is cleared after login() is
                    // called.
                    if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                        model.login()
                        focusManager.clearFocus()
                        true
                    } else false
                },
            label = { Text("Пароль") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    model.login()
                    focusManager.clearFocus()
                }),
            singleLine = true
        )

        Spacer(Modifier.height(8.dp))

        // Remember password checkbox
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox only reports the new value to the model. It appears checked only after
            // state.rememberCredentials changes.
            Checkbox(
                checked = state.rememberCredentials,
                onCheckedChange = model::onRememberChange
            )

            Text("Запомнить пароль")
        }

        Spacer(Modifier.height(16.dp))

        // Login button
        Button(
            onClick = {
                model.login()
                focusManager.clearFocus()
            },
            enabled = !state.isLoading
        ) {
            // While loading, a spinner replaces the label and the button is disabled, so repeated
            // taps cannot start a second login from the button.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text("Логин")
            }
        }

        Text("Версия 1.1.11")

        // Loading takes priority, so an error from an earlier attempt stays hidden while a new
        // attempt runs. Any non-null error shows the same fixed message, and the error's own
        // content is never displayed.
        if (state.isLoading) {
            Text("Вход...")
        } else if (state.error != null) {
            Text(
                "Ошибка входа",
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
