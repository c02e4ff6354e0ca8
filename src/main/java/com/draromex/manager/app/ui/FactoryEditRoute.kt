/*
 * Builds the navigation destination content for the factory edit screen, giving it the
 * edit-factories title and making back pop the current entry.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.editlists.FactoryEditScreen

internal fun FactoryEditRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FactoryEditScreen(
        topBarTitle = R.string.edit_factories,
        onBack = { navController.popBackStack() },
    )
}
