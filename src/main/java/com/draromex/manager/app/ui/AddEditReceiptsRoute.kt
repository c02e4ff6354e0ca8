/*
 * Shows the receipt add/edit screen for a back stack entry and turns the screen's callbacks into
 * navigation actions. The typed route arguments (title, receipt id, period bounds, master id) are
 * decoded once per composition from the entry. A successful update goes back to the receipts list
 * with a result message, the same period and a filter on the master.
 */
package com.draromex.manager.app.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import com.draromex.manager.app.ui.manager.statistic.PeriodSelection
import com.draromex.manager.app.ui.manager.statistic.StatisticFilterUiState
import com.draromex.manager.app.ui.master.addeditreceipts.AddEditReceiptScreen
import com.draromex.manager.app.util.toLocalDate
import java.time.LocalDate

class AddEditReceiptsRoute(
    private val navActions: TodoNavigationActions,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A missing argument bundle becomes an empty Bundle so decoding still runs; typeMap pairs
        // each destination argument name with its NavType, which decodeArguments needs to read
        // values from the bundle.
        val args = entry.arguments ?: Bundle()
        val navArgs = entry.destination.arguments
        val typeMap = navArgs.mapValues { it.value.type }
        val parsed = ReceiptsAddEdit.serializer().decodeArguments(
            args,
            typeMap
        )
        AddEditReceiptScreen(
            topBarTitle = parsed.title,
            onReceiptUpdate = {
                val title = if (parsed.receiptId == null) ADD_EDIT_RESULT_OK else EDIT_RESULT_OK
                navActions.navigateToReceipts(
                    userMessage = title,
                    period = PeriodSelection(
                        start = parsed.periodStart.toLocalDate() ?: LocalDate.now(),
                        end = parsed.periodEnd.toLocalDate() ?: LocalDate.now()
                    ),
                    params = StatisticFilterUiState(masterId = parsed.masterId)
                )
            },
            onEditTimberList = { receiptId -> navActions.navigateToAddEditTimbers(receiptId) },
            onAddTimberList = { receiptId -> navActions.navigateToAddTimbers(receiptId) },
            onBack = { navActions.navigateToMainScreenManager() },
            navController = navController
        )
    }
}
