/*
 * Shows the timber warehouse operation log screen. It decodes the log route from the back stack
 * entry and links back to the timber warehouse manager and the menu to the navigation drawer.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.manager.editwarehouselog.OperationLogScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OperationLogRouteContent(
    private val navActions: TodoNavigationActions,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back goes to one fixed destination through navActions, so the result does not depend on
        // which entry opened the log.
        val warehouseAddEdit: LogWarehouseAddEdit = entry.toRoute<LogWarehouseAddEdit>()
        OperationLogScreen(
            onBack = { navActions.navigateToWarehouseTimberManager() },
            openDrawer = { coroutineScope.launch { drawerState.open() } }
        )
    }
}
