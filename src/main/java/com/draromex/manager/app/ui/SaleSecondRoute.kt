/*
 * Supplies the composable content for the warehouse step of adding a sale. It takes the sale id
 * from that screen and moves to SaleFinish, passing on its own period bounds and master id
 * unchanged.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.master.addsales.AddFromWarehouseScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SaleSecondRoute(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.toRoute<SaleSecond>()

    AddFromWarehouseScreen(
        onBack = { navController.popBackStack() },
        onNext = { saleId ->
            navController.navigate(
                SaleFinish(
                    saleId = saleId,
                    periodStart = args.periodStart,
                    periodEnd = args.periodEnd,
                    masterId = args.masterId,
                )
            ) {
                // Asks navigation to restore any state saved for the SaleFinish destination.
                restoreState = true
            }
        },
        openDrawer = {
            coroutineScope.launch {
                // Runs in a launched coroutine because opening the drawer suspends.
                drawerState.open()
            }
        }
    )
}
