/*
 * Composable route that puts the timber screen inside the app's modal drawer. On save, it writes
 * the returned value into the previous back stack entry's SavedStateHandle under the key
 * "volumeOfTimbers" and then pops this screen. The drawer state is shared between the drawer
 * wrapper and the screen's open action.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torbero.manager.app.util.AppModalDrawer
import com.draromex.manager.app.ui.master.timber.TimberScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimbersAddEditRoute(private val drawerState: DrawerState, private val currentRoute: Any?, private val navActions: TodoNavigationActions, private val navController: NavHostController, private val coroutineScope: CoroutineScope) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The drawer receives currentRoute and navActions so its menu can reflect where the user
        // is and navigate from there.
        AppModalDrawer(
            drawerState,
            currentRoute,
            navActions
        ) {
            // The write must come before popBackStack, because after the pop the previous entry
            // changes; with no previous entry, the ?. calls skip the write but the pop still runs.
            TimberScreen(
                onSave = { volumeOfTimbers ->
                    // Hand the volume back to the previous screen before leaving
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "volumeOfTimbers",
                        volumeOfTimbers
                    )
                    navController.popBackStack()
                },
                openDrawer = {
                    coroutineScope.launch {
                        // Suspends until the drawer finishes opening, so it runs in the route's
                        // coroutine scope.
                        drawerState.open()
                    }
                }
            )
        }
    }
}
