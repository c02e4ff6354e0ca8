package com.draromex.manager.app.ui.manager.editlists

import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Empty bottom bar that stands in for the tab bar on the edit screens reached from the drawer.
 */
@Composable
fun BottomNavigationMock(modifier: Modifier = Modifier) {
    BottomAppBar(modifier = modifier) {}
}
