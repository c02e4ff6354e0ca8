/*
 * Composable route that decodes the SaleFirst arguments from its back stack entry and shows the
 * first add-sales screen. Moving on navigates to SaleSecond with the new sale id, while the period
 * bounds and master id are copied over from SaleFirst. Back pops the stack, and the drawer opens
 * through the held coroutine scope.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.master.addsales.AddSalesFirstScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaleFirstRoute(private val navController: NavHostController, private val coroutineScope: CoroutineScope, private val drawerState: DrawerState) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Decoded on each composition; only its periodStart, periodEnd and masterId are read, and
        // they pass to SaleSecond unchanged.
        val saleFirst = entry.toRoute<SaleFirst>()
        AddSalesFirstScreen(
            onBack = {
                navController.popBackStack()
            },
            onNext = { saleId ->
                navController.navigate(
                    SaleSecond(
                        saleId = saleId,
                        periodStart = saleFirst.periodStart,
                        periodEnd = saleFirst.periodEnd,
                        masterId = saleFirst.masterId
                    )
                ) {
                    // Asks the navigator to restore any state previously saved for SaleSecond
                    // rather than starting it fresh.
                    restoreState = true
                }
            },
            openDrawer = {
                coroutineScope.launch {
                    // open() is a suspend function, so it needs a coroutine; the click lambda
                    // itself cannot suspend.
                    drawerState.open()
                }
            }
        )
    }
}
