/*
 * Shows the lumber warehouse screen for one navigation destination. It rebuilds the
 * LumbersWarehouseManager route object from the back stack entry and wraps the screen in the app's
 * modal drawer. It then turns the screen's callbacks into navigation calls or drawer actions. The
 * route object's user_message is the message shown on screen, and it is set back to 0 once
 * displayed.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.AppModalDrawer
import com.torbero.manager.app.util.MasterTab
import com.torbero.manager.app.warehouse.WarehouseScreenManager
import com.draromex.manager.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LumbersWarehouseRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any?,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // These two lambdas let rememberRoute read user_message and reset it to 0.
        val manager = rememberRoute(backStackEntry, { user_message }, { user_message = 0 }) {
            backStackEntry.toRoute<LumbersWarehouseManager>()
        }
        AppModalDrawer(drawerState, currentRoute, navActions) {
            // DrawerState.open suspends, so openDrawer launches it in the given coroutineScope.
            // Add and remove open the same add/edit lumber destination, which differ only in the
            // title string and OperationType passed.
            WarehouseScreenManager(
                userMessage = manager.user_message,
                onAddPrice = { },
                onUserMessageDisplayed = { manager.user_message = 0 },
                selectedTab = MasterTab.WAREHOUSELUMBER,
                onTabSelected = {
                    // Reselecting the current tab does nothing
                    if (it != MasterTab.WAREHOUSELUMBER){
                        navActions.navigateToTab(it)
                    }
                },
                openDrawer = { coroutineScope.launch { drawerState.open() } },
                onAddLumber = {
                    navActions.navigateToAddEditLumberWarehouse(
                        R.string.addd_lumber,
                        OperationType.ADD
                    )
                },
                onRemoveLumber = {
                    navActions.navigateToAddEditLumberWarehouse(
                        R.string.remove_lumber,
                        OperationType.REMOVE
                    )
                }
            )
        }
    }
}
