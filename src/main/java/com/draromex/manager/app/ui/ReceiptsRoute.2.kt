package com.draromex.manager.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments

class ReceiptsRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(entry: androidx.navigation.NavBackStackEntry) {
        // A missing arguments bundle is replaced by an empty one, so decoding always has a Bundle
        // to read from.
        val args = entry.arguments ?: android.os.Bundle()
        val navArgs = entry.destination.arguments as Map<String, androidx.navigation.NavArgument>
        // Each field is decoded with the NavType that the destination declared under the same
        // argument name.
        val typeMap = navArgs.mapValues { it.value.type }
        val parsed = com.draromex.manager.app.ui.Receipts.serializer().decodeArguments(
            args,
            typeMap as Map<String, NavType<*>>
        )
        com.torbero.manager.app.util.AppModalDrawer(
            drawerState = drawerState,
            currentRoute = currentRoute,
            navigationActions = navActions
        ) {
            ReceiptsRouteContent(
                navArgs = parsed,
                navActions = navActions,
                coroutineScope = coroutineScope,
                drawerState = drawerState
            )
        }
    }
}
