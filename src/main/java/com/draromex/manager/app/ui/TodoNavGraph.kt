/*
 * Sets up the app's navigation by defining result codes placed past Activity.RESULT_FIRST_USER and
 * a composable that registers its screens in one NavHost. The composable reads the auth view
 * model's re-auth and offline flags and picks Login or EnterpriseStats as the start destination.
 * It also watches the back stack so that a re-auth request, once a screen past Login has been
 * shown, logs out and clears the stack back to Login. Each destination gets the shared drawer
 * state, coroutine scope, navigation actions or controller it needs, and several also get the
 * current route.
 */
package com.draromex.manager.app.ui

import android.app.Activity
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

/**
 * The codes start one past RESULT_FIRST_USER, which is 1, so they run from 2 to 5 and never clash
 * with RESULT_OK (-1), RESULT_CANCELED (0) or with each other.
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
        // Remembered against navController, so all screens share one actions object, which is
        // rebuilt only if a different controller is passed.
        TodoNavigationActions(navController)
    },
    authViewModel: AuthViewModel = hiltViewModel()
) {
    // Observed as state, so each navigation recomposes this graph and refreshes currentRoute,
    // which is a key of the logout effect below and so runs it again.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Typed Any because it is the destination's route string, or an EnterpriseStats instance while
    // there is no back stack entry, so screens that take it must accept both.
    val currentRoute = navBackStackEntry?.destination?.route ?: EnterpriseStats()

    // collectAsState without an initial value only works on StateFlows, so both flags have a value
    // on the first composition.
    val requiresReauth by authViewModel.requiresReauthFlow.collectAsState()
    val offlineAllowed by authViewModel.offlineAllowedFlow.collectAsState()

    // Definovanje startDestination
    val startDestination: Any = if (offlineAllowed) {
        // Both branches are route objects of different classes, so startDestination is typed Any.
        EnterpriseStats()
    } else {
        Login()
    }

    // Set once a screen past Login is shown. A failed re-login turns offline access off first,
    // which restarts the graph on Login before re-auth is required, so the logout below follows
    // this flag, and a refused login on the Login screen itself still logs nobody out.
    var sessionShown by remember { mutableStateOf(false) }

    // Efekat za automatski logout pri detekciji requiresReauth
    LaunchedEffect(requiresReauth, currentRoute) {
        // The comparison with false matters because hasRoute is reached through a null-safe chain:
        // with no back stack entry the result is null, so only a real non-Login destination marks
        // the session as shown.
        if (navBackStackEntry?.destination?.hasRoute<Login>() == false) sessionShown = true
        if (requiresReauth && sessionShown) {
            // Cleared before logging out so that when the move to Login changes currentRoute and
            // the effect runs again with requiresReauth still true, no second logout happens.
            sessionShown = false
            authViewModel.performLogout()
            // Popping up to the graph id inclusively empties the whole back stack, so Back cannot
            // return to a screen shown before the logout.
            navController.navigate(Login()) {
                popUpTo(navController.graph.id) { inclusive = true }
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
            // These route values are invoked with the composable's AnimatedContentScope receiver
            // and the NavBackStackEntry.
            FactoryEditRoute(navController)(this, it)
        }


        composable<EditMaster> {
            MasterEditRoute(navController)(this, it)
        }

        composable<Login> {
            LoginRoute(actions)(this, it)
        }

        composable<Receipts> {
            // Invoked with the back stack entry alone, without the animation scope.
            ReceiptsRoute(drawerState, currentRoute, actions, coroutineScope)(it)
        }

        composable<SalesNav> {
            SalesRoute(drawerState, currentRoute, actions, coroutineScope)(it)
        }

        composable<ReceiptsAddEdit> {
            AddEditReceiptsRoute(
                navActions = actions,
                navController = navController
            )(it)
        }

        // TIMBERS MOVEMENT
        composable<TimbersAdd> {
            // Both timber screens get the same drawer state, scope and controller, so the drawer
            // is shared across these destinations.
            TimbersAddRoute(
                drawerState = drawerState,
                currentRoute = currentRoute,
                navActions = actions,
                navController = navController,
                coroutineScope = coroutineScope
            )(this, it)
        }

        composable<TimbersAddEdit> {
            TimbersAddEditRoute(
                drawerState = drawerState,
                currentRoute = currentRoute,
                navActions = actions,
                navController = navController,
                coroutineScope = coroutineScope
            )(this, it)
        }


        // SALE
        composable<SaleFirst> {
            // The sale steps share navController, coroutineScope and drawerState, and only the
            // finishing step also takes actions.
            SaleFirstRoute(navController, coroutineScope, drawerState)(this, it)
        }

        composable<SaleSecond> {
            SaleSecondRoute(navController, coroutineScope, drawerState)(this, it)
        }

        composable<SaleFinish> {
            SaleFinishRoute(navController, actions, coroutineScope, drawerState)(this, it)
        }

        composable<SaleView> {
            AddSaleRouteContent(navController, coroutineScope, drawerState)(this, it)
        }


        // BOARDS : sorts
        composable<BoardWarehouseAddEdit> {
            AddEditWarehouseRouteContent(actions)(this, it)
        }

        composable<LogWarehouseAddEdit> {
            OperationLogRouteContent(actions, coroutineScope, drawerState)(this, it)
        }

        composable<EnterpriseStats> {
            // Content is called with the route object as receiver instead of invoking the route.
            with(EnterpriseStatsRoute(
                drawerState = drawerState,
                currentRoute = currentRoute,
                navActions = actions,
                coroutineScope = coroutineScope
            )) { Content(it) }
        }

        composable<LumbersWarehouseManager> {
            with(LumbersWarehouseRoute(drawerState, currentRoute, actions, coroutineScope)) { Content(it) }
        }

        composable<TimbersWarehouseManager> {
            WarehouseRoute(drawerState, currentRoute, actions, coroutineScope)(this, it)
        }


        composable<RequestNavManager> {
            RequestsRoute(drawerState, currentRoute, actions, coroutineScope)(this, it)
        }

        composable<RequestViewManager> {
            RequestViewRoute(actions, coroutineScope, drawerState)(this, it)
        }


        // SystemConstants

        composable<AddEditCarriers> {
            // These screens are plain composable calls that take the back stack entry as their
            // last argument.
            CarrierRouteContent(drawerState, currentRoute, actions, it)
        }

        composable<AddEditAgents> {
            AgentRouteContent(drawerState, currentRoute, actions, it)
        }

        composable<AddEditProviders> {
            ProviderRouteContent(drawerState, currentRoute, actions, it)
        }

        composable<AddEditTreeTypes> {
            TreeTypeRouteContent(drawerState, currentRoute, actions, it)
        }

        composable<AddEditBoardSorts> {
            AddEditBoardSortsDrawerRoute(drawerState, currentRoute, actions)(this, it)
        }

        composable<RequestAddEditManager> {
            // Takes both the actions and the raw navController.
            AddRequestManagerRoute(actions, coroutineScope, drawerState, navController)(this, it)
        }

        composable<LumberRequestAddEditManager> {
            AddEditLumberRequestRoute(navController)(this, it)
        }
    }
}
