/*
 * Shows AgentScreen with the route's title, passing a callback that navigates to the main manager
 * screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import com.draromex.manager.app.ui.manager.editlists.AgentScreen

@Composable
internal fun AgentRouteScreen(
    arg: AddEditAgents,
    navActions: TodoNavigationActions,
) {
    AgentScreen(
        arg.title,
        { navActions.navigateToMainScreenManager() },
    )
}
