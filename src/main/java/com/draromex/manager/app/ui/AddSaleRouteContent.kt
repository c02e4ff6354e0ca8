/*
 * Shows the add-sale screen, linking its back action to the nav controller and its menu action to
 * the shared navigation drawer.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draromex.manager.app.ui.master.addsales.AddSaleViewScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddSaleRouteContent(
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Popping the back stack returns to whichever entry opened this screen, not to a fixed
        // route.
        val onBack: () -> Unit = { navController.popBackStack() }
        // DrawerState.open is a suspend function, so it is launched in the coroutine scope.
        val onMenu: () -> Unit = { coroutineScope.launch { drawerState.open() } }
        AddSaleViewScreen(onBack = onBack, openDrawer = onMenu)
    }
}
