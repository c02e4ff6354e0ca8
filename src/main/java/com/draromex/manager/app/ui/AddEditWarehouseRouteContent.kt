/*
 * Shows the warehouse add/edit screen: it reads the typed route from the back stack entry and
 * passes that route's title to the screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.manager.editwarehouseboard.AddEditLumberWarehouseScreen

class AddEditWarehouseRouteContent(private val navActions: TodoNavigationActions) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The route gives the title; back always goes to the warehouse manager destination.
        val warehouseAddEdit: BoardWarehouseAddEdit = entry.toRoute<BoardWarehouseAddEdit>()
        AddEditLumberWarehouseScreen(
            topBarTitle = warehouseAddEdit.title,
            onBack = { navActions.navigateToWarehouseManager() },
        )
    }
}
