/*
 * Shows the enterprise statistics screen on the statistics tab. Its callbacks become navigation
 * calls, drawer opening, and clearing of the user message held in the shared stats object.
 */
package com.draromex.manager.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import com.torbero.manager.app.util.MasterTab
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.manager.statistic.EnterpriseStatsScreen
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * receipts holds the user message that the screen both reads and resets; coroutineScope and
 * drawerState are used only for the menu action.
 */
class EnterpriseStatsContent(
    private val receipts: EnterpriseStats,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke() {
        // Selecting the statistics tab again does nothing, because only other tabs trigger
        // navigation. Both add actions open their editors with no id and no master, over a one-day
        // period whose start and end are today's ISO date string. The receipt and sale lists get
        // the chosen period and warehouse unchanged.
        EnterpriseStatsScreen(
            userMessage = receipts.user_message,
            onClearMessage = { receipts.user_message = 0 },
            currentTab = MasterTab.STATISTIC,
            onTabSelected = { newTab ->
                if (newTab != MasterTab.STATISTIC) navActions.navigateToTab(newTab)
            },
            onMenu = { coroutineScope.launch { drawerState.open() } },
            onAddReceipt = {
                navActions.navigateToAddEditReceipts(
                    title = R.string.add_receipt,
                    receiptId = null,
                    periodStart = LocalDate.now().toString(),
                    periodEnd = LocalDate.now().toString(),
                    masterId = null
                )
            },
            onReceipts = { select, warehouse ->
                navActions.navigateToReceipts(period = select, params = warehouse)
            },
            onAddSale = {
                navActions.navigateToAddEditSalesFirst(
                    title = R.string.add_sale,
                    saleId = null,
                    periodStart = LocalDate.now().toString(),
                    periodEnd = LocalDate.now().toString(),
                    masterId = null
                )
            },
            onSales = { select, warehouse ->
                navActions.navigateToSales(period = select, params = warehouse)
            },
        )
    }
}
