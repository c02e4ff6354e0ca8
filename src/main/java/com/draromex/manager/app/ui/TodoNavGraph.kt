package com.draromex.manager.app.ui

import android.app.Activity
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

/**
 * Codes start above RESULT_FIRST_USER so they never match the platform's RESULT_OK or
 * RESULT_CANCELED. Each code is distinct: +1 to +4.
 */
const val ADD_EDIT_RESULT_OK = Activity.RESULT_FIRST_USER + 1
const val DELETE_RESULT_OK = Activity.RESULT_FIRST_USER + 2
const val EDIT_RESULT_OK = Activity.RESULT_FIRST_USER + 3
const val NOT_ENOUGTH_LUMBER_OK = Activity.RESULT_FIRST_USER + 4

@Composable
fun TodoNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    actions: TodoNavigationActions = remember(navController) {
        // Keyed on navController, so a different controller gets its own actions rather than one
        // bound to the old controller.
        TodoNavigationActions(navController)
    },
    authViewModel: AuthViewModel = hiltViewModel()
) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Until an entry exists, this falls back to an EnterpriseStats instance rather than a route
    // string. currentRoute is typed Any and can hold either.
    val currentRoute = navBackStackEntry?.destination?.route ?: EnterpriseStats()

    // Each emission recomposes this graph and re-keys the reauth effect below.
    val requiresReauth by authViewModel.requiresReauthFlow.collectAsState()
    val offlineAllowed by authViewModel.offlineAllowedFlow.collectAsState()

    // Definovanje startDestination
    val startDestination: Any = if (offlineAllowed) {
        EnterpriseStats()
    } else {
        Login()
    }

    // Efekat za automatski logout pri detekciji requiresReauth
    LaunchedEffect(requiresReauth, currentRoute) {
        if (requiresReauth && currentRoute != Login()) {
            // Logout runs before navigating, so the Login screen appears with credentials already
            // cleared.
            authViewModel.performLogout()
            navController.navigate(Login()) {
                // Popping up to and including the graph root empties the whole back stack, so Back
                // cannot return to a screen that needed the old session.
                popUpTo(navController.graph.id) { inclusive = true }
                // Keeps a second Login copy off the top if the effect fires again.
                launchSingleTop = true
            }
        }
    }


    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable<EditFactory> {
            editFactoryScreen(navController)
        }


        composable<EditMaster> {
            editMasterScreen(navController)
        }

        composable<Login> {
            loginScreen(actions)
        }

        composable<Receipts> {
            receiptsScreen(drawerState, currentRoute, actions, coroutineScope)
        }

        composable<SalesNav> {
            salesNavScreen(drawerState, currentRoute, actions, coroutineScope)
        }

        composable<ReceiptsAddEdit> {
            receiptsAddEditScreen(
                actions = actions,
                navController = navController
            )
        }

        // TIMBERS MOVEMENT
        composable<TimbersAdd> {
            timbersAddScreen(
                drawerState = drawerState,
                currentRoute = currentRoute,
                actions = actions,
                navController = navController,
                coroutineScope = coroutineScope
            )
        }

        composable<TimbersAddEdit> {
            timbersAddEditScreen(
                drawerState = drawerState,
                currentRoute = currentRoute,
                actions = actions,
                navController = navController,
                coroutineScope = coroutineScope
            )
        }


        // SALE
        composable<SaleFirst> {
            saleFirstScreen(navController, coroutineScope, drawerState)
        }

        composable<SaleSecond> {
            saleSecondScreen(navController, coroutineScope, drawerState)
        }

        composable<SaleFinish> {
            saleFinishScreen(navController, actions, coroutineScope, drawerState)
        }

        composable<SaleView> {
            saleViewScreen(navController, coroutineScope, drawerState)
        }


        // BOARDS : sorts
        composable<BoardWarehouseAddEdit> {
            boardWarehouseAddEditScreen(actions)
        }

        composable<LogWarehouseAddEdit> {
            logWarehouseAddEditScreen(actions, coroutineScope, drawerState)
        }

        composable<EnterpriseStats> {
            enterpriseStatsScreen(
                drawerState = drawerState,
                currentRoute = currentRoute,
                actions = actions,
                coroutineScope = coroutineScope
            )
        }

        composable<LumbersWarehouseManager> {
            lumbersWarehouseManagerScreen(drawerState, currentRoute, actions, coroutineScope)
        }

        composable<TimbersWarehouseManager> {
            timbersWarehouseManagerScreen(drawerState, currentRoute, actions, coroutineScope)
        }


        composable<RequestNavManager> {
            requestNavManagerScreen(drawerState, currentRoute, actions, coroutineScope)
        }

        composable<RequestViewManager> {
            requestViewManagerScreen(actions, coroutineScope, drawerState)
        }


        // SystemConstants

        composable<AddEditCarriers> {
            addEditCarriersScreen(drawerState, currentRoute, actions)
        }

        composable<AddEditAgents> {
            addEditAgentsScreen(drawerState, currentRoute, actions)
        }

        composable<AddEditProviders> {
            addEditProvidersScreen(drawerState, currentRoute, actions)
        }

        composable<AddEditTreeTypes> {
            addEditTreeTypesScreen(drawerState, currentRoute, actions)
        }

        composable<AddEditBoardSorts> {
            addEditBoardSortsScreen(drawerState, currentRoute, actions)
        }

        composable<RequestAddEditManager> {
            requestAddEditManagerScreen(actions, coroutineScope, drawerState, navController)
        }

        composable<LumberRequestAddEditManager> {
            lumberRequestAddEditManagerScreen(navController)
        }
    }
}
