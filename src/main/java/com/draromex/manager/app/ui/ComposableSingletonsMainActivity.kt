package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable

// Root content of MainActivity: the app theme wrapping the navigation graph.
val mainActivityContent: @Composable () -> Unit = {
    TodoTheme {
        TodoNavGraph()
    }
}
