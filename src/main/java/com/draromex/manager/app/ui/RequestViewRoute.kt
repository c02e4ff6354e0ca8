/*
 * Wraps the lumber request view as a navigation destination. Back goes to the requests manager
 * instead of popping the stack, and the drawer action opens the shared drawer state.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.RequestViewScreen
import kotlinx.coroutines.launch

/** Lumber request view. */
class RequestViewRoute(
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerState,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // DrawerState.open is a suspend function, so it is launched in the supplied coroutine
        // scope, because the screen's callbacks cannot suspend.
        RequestViewScreen(onNavigateBack = { navActions.navigateToRequestsManager() }, onOpenDrawer = {
            coroutineScope.launch { drawerState.open() }
        })
    }
}
