/*
 * Connects the manager's add-request screen to navigation. Tapping a lumber request item opens the
 * add-lumber flow for that request id with no lumber id. The construction and agent actions both
 * navigate to the requests manager, and the burger menu opens the drawer. Each callback is
 * remembered against the objects it captures, so it is rebuilt only when those change.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.addeditrequestsmanager.AddRequestScreenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddRequestManagerRoute(
    private val navActions: TodoNavigationActions,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Opening the drawer is a suspend call that runs while it animates, so the menu callback
        // launches it on scope rather than calling it directly from the click.
        AddRequestScreenManager(
            requestItem = remember(navActions) {
                { requestId: String -> //Click on item in lumber request list
                    navActions.navigateToAddLumberRequestManager(
                        title = R.string.add_lumber,
                        requestId = requestId,
                        lumberId = null
                    )
                }
            },
            requestConstruction = remember(navActions) { // Click "Add construction"
                {
                    navActions.navigateToRequestsManager()
                }
            },
            requestAgent = remember(navActions) { // OnClick "Add agent"
                {
                    navActions.navigateToRequestsManager()
                }
            },
            menuBurger = remember(scope, drawerState) {
                { scope.launch { drawerState.open() } }
            },
            navController = navController,
        )

    }
}
