/*
 * Shows the lumber request add/edit screen for a LumberRequestAddEditManager route. It uses the
 * route's title as the top bar title and pops the back stack when the screen asks to go back. The
 * back lambda is remembered per navController, so recompositions keep the same instance.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddEditLumberRequestScreen

internal class AddEditLumberRequestRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val route = entry.toRoute<LumberRequestAddEditManager>()

        AddEditLumberRequestScreen(
            topBarTitle = route.title,
            onBack = remember(navController) { { navController.popBackStack() } },
        )
    }
}
