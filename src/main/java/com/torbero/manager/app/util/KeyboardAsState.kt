/*
 * Exposes soft keyboard visibility as Compose State, read from the IME window inset.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** True while the soft keyboard is shown. */
@Composable
fun keyboardAsState(): State<Boolean> {
    // The inset is read during composition, so callers recompose when it changes;
    // rememberUpdatedState keeps returning one State object and updates its value each time.
    val isOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(isOpen)
}
