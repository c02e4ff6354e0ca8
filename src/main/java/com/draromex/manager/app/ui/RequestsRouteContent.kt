/*
 * Builds the requests manager screen and maps each callback to a navigation action. View and edit
 * pass the request id with a title string, a new request passes null as the id, and the drawer
 * button launches opening the drawer.
 */
package com.draromex.manager.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import com.torbero.manager.app.util.MasterTab
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.requests.RequestsScreenManager
import kotlinx.coroutines.launch

internal class RequestsRouteContent(
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke() {
        RequestsScreenManager(onRequestsView = { id -> navActions.navigateToRequestViewManager(id, R.string.view_lumber) }, onRequestsEdit = { id -> navActions.navigateToAddEditRequestManager(R.string.edit_lumber, id) }, selectedTab = MasterTab.REQUEST, onTabSelected = { tab ->
            if (tab != MasterTab.REQUEST) {
                // Only tabs other than the already selected request tab navigate, so picking the
                // request tab leaves the screen as it is.
                navActions.navigateToTab(tab)
            }
        }, openDrawer = {
            coroutineScope.launch { drawerState.open() }
        }, onRequestNew = { navActions.navigateToAddEditRequestManager(R.string.add_lumber, null) })
    }
}
