package com.draromex.manager.app.ui

import androidx.compose.material3.DrawerState

/**
 * Opens the navigation drawer.
 */
suspend fun openDrawer(drawerState: DrawerState) {
    // Suspends until the drawer finishes opening, so it needs a coroutine.
    drawerState.open()
}
