package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.torbero.manager.app.util.AppModalDrawer
import kotlinx.coroutines.CoroutineScope

/**
 * Route host for the EnterpriseStats destination, wrapping its content in the shared modal drawer.
 */
class EnterpriseStatsRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any?,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Rebuilds the typed route object from the back stack entry's arguments.
        val handle = remember(backStackEntry) { backStackEntry.savedStateHandle }
        val stats = remember(backStackEntry) {
            backStackEntry.toRoute<EnterpriseStats>()
                .also { if (handle.get<Boolean>("stats_message_shown") == true) it.user_message = 0 }
        }
        DisposableEffect(stats) {
            onDispose { if (stats.user_message == 0) handle["stats_message_shown"] = true }
        }
        // The graph's scope closes the drawer: choosing Statistics here replaces this screen, and
        // a close in the screen's own scope would end with it.
        AppModalDrawer(drawerState, currentRoute, navActions, coroutineScope) {
            EnterpriseStatsContent(stats, navActions, coroutineScope, drawerState)()
        }
    }
}
