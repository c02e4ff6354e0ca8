/*
 * Shows ProviderScreen with the route's title, passing a callback that navigates to the main
 * manager screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import com.draromex.manager.app.ui.manager.editlists.ProviderScreen

@Composable
internal fun ProviderRouteScreen(
    arg: AddEditProviders,
    navActions: TodoNavigationActions,
) {
    ProviderScreen(
        arg.title,
        { navActions.navigateToMainScreenManager() },
    )
}
