/*
 * Shows the tree type edit destination by decoding the back stack entry into an AddEditTreeTypes
 * route and rendering TreeTypeRouteScreen inside AppModalDrawer.
 */
package com.draromex.manager.app.ui

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.torbero.manager.app.util.AppModalDrawer

@Composable
internal fun AnimatedContentScope.TreeTypeRouteContent(
    drawerState: DrawerState,
    currentRoute: Any?,
    navActions: TodoNavigationActions,
    backStackEntry: NavBackStackEntry,
) {
    // Rebuilds the typed route from the entry's arguments
    val arguments = backStackEntry.arguments ?: Bundle()
    // Maps each declared argument name to its NavType, which decodeArguments uses to read that
    // name's value from the Bundle.
    val typeMap = backStackEntry.destination.arguments.mapValues { it.value.type }
    val arg = AddEditTreeTypes.serializer().decodeArguments(arguments, typeMap)
    // The drawer receives the drawer state, current route and nav actions, and the route screen is
    // its content.
    AppModalDrawer(drawerState, currentRoute, navActions) {
        TreeTypeRouteScreen(arg, navActions)
    }
}
