/*
 * Hosts the lumber requests list as a destination inside the app's modal drawer. The drawer gets
 * the drawer state, current route and navigation actions. The inner content is built by
 * RequestsRouteContent from the same actions, scope and drawer state, so both share one drawer.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.torbero.manager.app.util.AppModalDrawer

/** Lumber requests screen inside the modal [AppModalDrawer]. */
class RequestsRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any?,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val route = entry.toRoute<RequestNavManager>()
        // RequestsRouteContent keeps only its constructor values, so making a fresh one inside the
        // content lambda and invoking it at once keeps no state between recompositions.
        AppModalDrawer(
            drawerState = drawerState,
            currentRoute = currentRoute,
            navigationActions = navActions,
            content = { RequestsRouteContent(navActions, coroutineScope, drawerState)() },
        )
    }
}
