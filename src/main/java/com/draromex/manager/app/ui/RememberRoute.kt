package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * The entry's route, decoded once per entry. A user message that was shown (cleared to 0) before
 * the screen left stays cleared when the screen comes back, because the entry's saved state
 * remembers it.
 */
@Composable
internal fun <T : Any> rememberRoute(
    entry: NavBackStackEntry,
    message: T.() -> Int,
    clearMessage: T.() -> Unit,
    decode: () -> T,
): T {
    val handle = remember(entry) { entry.savedStateHandle }
    val route = remember(entry) {
        decode().also { if (handle.get<Boolean>("message_shown") == true) it.clearMessage() }
    }
    DisposableEffect(route) {
        onDispose { if (route.message() == 0) handle["message_shown"] = true }
    }
    return route
}
