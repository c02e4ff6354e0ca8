/*
 * Renders the timber stock screen for a TimbersWarehouseManager route object and maps the screen's
 * callbacks onto navigation and the drawer. The manager's user_message is shown, then reset to 0
 * when dismissed. Adding timber opens the add/edit timber destination with OperationType.ADD.
 */
package com.draromex.manager.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.MasterTab
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.warehousetimber.TimberStockScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimbersWarehouseContent(
    private val manager: TimbersWarehouseManager,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    fun Content() {
        // onNavigateToStarred receives the chosen tab. onNavigateToProfile launches
        // DrawerState.open, which suspends, in the supplied coroutineScope.
        TimberStockScreen(
            user_message = manager.user_message,
            onMessageDismissed = { manager.user_message = 0 },
            currentTab = MasterTab.WAREHOUSETIMBER,
            onNavigateToStarred = {
                // Reselecting the current tab does nothing
                if (it != MasterTab.WAREHOUSETIMBER) {
                    navActions.navigateToTab(it)
                }
            },
            onNavigateToAdd = {
                navActions.navigateToAddEditTimberWarehouse(
                    R.string.addd_timber, OperationType.ADD
                )
            },
            onNavigateToProfile = { coroutineScope.launch { drawerState.open() } },
        )
    }
}
