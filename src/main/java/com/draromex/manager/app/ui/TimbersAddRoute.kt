/*
 * Composable route that shows the first-fill receipt screen inside the app's modal drawer. It
 * returns saved data the same way as the add-edit timber route: the value goes into the previous
 * back stack entry's SavedStateHandle under "volumeOfTimbers", and then this screen is popped. The
 * drawer state is passed both to the wrapper and to the screen's open-drawer callback.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torbero.manager.app.util.AppModalDrawer
import com.draromex.manager.app.ui.master.addeditreceipts.FirstFillScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimbersAddRoute(private val drawerState: DrawerState, private val currentRoute: Any?, private val navActions: TodoNavigationActions, private val navController: NavHostController, private val coroutineScope: CoroutineScope) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The drawer is built from the same drawerState that the openDrawer callback opens, so
        // both control one drawer.
        AppModalDrawer(
            drawerState,
            currentRoute,
            navActions
        ) {
            // Since the key matches the add-edit route's key, the previous screen receives either
            // result under one name; if there is no previous entry, nothing is written before the
            // pop.
            FirstFillScreen(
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
                        // The launch returns at once, and the suspend open() finishes its
                        // animation inside coroutineScope.
                        drawerState.open()
                    }
                }
            )
        }
    }
}
