/*
 * Shows the sales list inside the app's modal drawer and maps the screen's actions to navigation
 * actions. The same drawerState is passed to the drawer and used by the openDrawer callback, so
 * the screen can open the drawer that wraps it. Route arguments are decoded from the back stack
 * entry in the same way as the other routes.
 */
package com.draromex.manager.app.ui

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.sales.SalesScreen
import kotlinx.coroutines.launch

class SalesRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A missing argument bundle becomes an empty Bundle, and typeMap gives decodeArguments the
        // NavType for each declared argument name.
        val args = entry.arguments ?: Bundle()
        val navArgs = entry.destination.arguments
        val typeMap = navArgs.mapValues { it.value.type }
        val parsed = SalesNav.serializer().decodeArguments(
            args,
            typeMap
        )
        com.torbero.manager.app.util.AppModalDrawer(
            drawerState = drawerState,
            currentRoute = currentRoute,
            navigationActions = navActions
        ) {
            SalesScreen(
                onSaleView = { periodId: String ->
                    navActions.navigateToSaleView(periodId)
                },
                onSaleEdit = { periodId: String, periodStart: String, periodEnd: String, masterId: String? ->
                    navActions.navigateToAddEditSalesFirst(
                        R.string.edit_lumber,
                        periodId,
                        periodStart,
                        periodEnd,
                        masterId
                    )
                },
                onBack = { navActions.navigateToMainScreenManager() },
                openDrawer = { coroutineScope.launch { drawerState.open() } }
            )
        }
    }
}
