/*
 * Shows the board-sorts add/edit destination inside the app's modal drawer. It rebuilds the typed
 * AddEditBoardSorts route from the back stack entry and hands it, with the navigation actions, to
 * BoardSortRouteScreen as the drawer content.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.torbero.manager.app.util.AppModalDrawer

internal class AddEditBoardSortsDrawerRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any?,
    private val navActions: TodoNavigationActions
) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // toRoute decodes the entry's saved arguments back into an AddEditBoardSorts value.
        val sorts =
            entry.toRoute<AddEditBoardSorts>()

        AppModalDrawer(drawerState, currentRoute, navActions) {
            BoardSortRouteScreen(sorts, navActions)
        }
    }

}
