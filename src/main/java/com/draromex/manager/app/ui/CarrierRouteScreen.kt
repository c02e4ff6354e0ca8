/*
 * Shows CarrierScreen with the route's title, passing a callback that navigates to the main
 * manager screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import com.draromex.manager.app.ui.manager.editlists.CarrierScreen

@Composable
internal fun CarrierRouteScreen(
    arg: AddEditCarriers,
    navActions: TodoNavigationActions,
) {
    CarrierScreen(
        arg.title,
        { navActions.navigateToMainScreenManager() },
    )
}
