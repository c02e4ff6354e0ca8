/*
 * Shows TreeTypeScreen with the route's title, passing a callback that navigates to the main
 * manager screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import com.draromex.manager.app.ui.manager.editlists.TreeTypeScreen

@Composable
internal fun TreeTypeRouteScreen(
    arg: AddEditTreeTypes,
    navActions: TodoNavigationActions,
) {
    TreeTypeScreen(
        arg.title,
        { navActions.navigateToMainScreenManager() },
    )
}
