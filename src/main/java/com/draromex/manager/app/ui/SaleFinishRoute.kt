/*
 * Supplies the composable content for the final step of adding a sale. It decodes the SaleFinish
 * arguments from the back stack entry. On completion it turns the stored period bounds into a
 * period selection and opens the sales view filtered by the same master id.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.draromex.manager.app.ui.manager.statistic.PeriodSelection
import com.draromex.manager.app.ui.manager.statistic.StatisticFilterUiState
import com.draromex.manager.app.ui.master.addsales.AddSaleFinishScreen
import com.draromex.manager.app.util.toLocalDate
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When a period bound converts to null it becomes today's date, so with both missing the period
 * runs from today to today.
 */
internal fun SaleFinishRoute(
    navController: NavHostController,
    navActions: TodoNavigationActions,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.toRoute<SaleFinish>()

    AddSaleFinishScreen(
        onBack = { navController.popBackStack() },
        onNext = {
            val snapshot = PeriodSelection(
                start = args.periodStart.toLocalDate() ?: LocalDate.now(),
                end = args.periodEnd.toLocalDate() ?: LocalDate.now(),
            )
            navActions.navigateToSales(
                period = snapshot,
                params = StatisticFilterUiState(masterId = args.masterId),
            )
        },
        openDrawer = {
            coroutineScope.launch {
                // DrawerState.open suspends, so it runs in a coroutine launched from the click
                // callback.
                drawerState.open()
            }
        }
    )
}
