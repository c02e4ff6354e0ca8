package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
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
        val stats = rememberRoute(backStackEntry, { user_message }, { user_message = 0 }) {
            backStackEntry.toRoute<EnterpriseStats>()
        }
        // The graph's scope closes the drawer: choosing Statistics here replaces this screen, and
        // a close in the screen's own scope would end with it.
        AppModalDrawer(drawerState, currentRoute, navActions, coroutineScope) {
            EnterpriseStatsContent(stats, navActions, coroutineScope, drawerState)()
        }
    }
}
