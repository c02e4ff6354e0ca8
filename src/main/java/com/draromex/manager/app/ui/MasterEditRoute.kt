/*
 * Wraps the master edit screen as a composable navigation destination. It passes the edit-masters
 * title and a back action that pops the navigation back stack.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draromex.manager.app.ui.manager.editlists.MasterEditScreen

/** Master edit screen; going back pops the back stack. */
class MasterEditRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the animation scope nor the back stack entry is read, so the screen gets no
        // route arguments.
        MasterEditScreen(topBarTitle = com.draromex.manager.app.R.string.edit_masters, onBack = { navController.popBackStack() })
    }
}
