package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.torbero.manager.app.util.AppModalDrawer

/** Warehouse manager screen inside the modal [AppModalDrawer]. */
class WarehouseRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any?,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The route is decoded once per entry; a message already shown stays cleared when the screen
     * comes back.
     */
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Decodes the back-stack entry's arguments into a TimbersWarehouseManager, which the
        // drawer content receives.
        val route = rememberRoute(entry, { user_message }, { user_message = 0 }) {
            entry.toRoute<TimbersWarehouseManager>()
        }
        // The drawer gets currentRoute as fixed when this object was built, not a value read from
        // the entry.
        AppModalDrawer(
            drawerState = drawerState,
            currentRoute = currentRoute,
            navigationActions = navActions,
            content = { TimbersWarehouseContent(route, navActions, coroutineScope, drawerState).Content() },
        )
    }
}
