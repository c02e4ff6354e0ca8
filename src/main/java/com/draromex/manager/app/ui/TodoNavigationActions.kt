/*
 * Wraps a NavHostController and turns each screen request into a navigate call with a route object
 * built from the arguments. Simple moves push a new entry on the back stack. Tab and main-screen
 * moves also set popUpTo, launchSingleTop and the save/restore state flags, so the stack stays
 * shallow and tabs keep or drop their history. Period filters travel in routes as ISO
 * year-month-day strings made by fromLocalDate, so receiving screens get text rather than
 * LocalDate values.
 */
package com.draromex.manager.app.ui

import androidx.annotation.StringRes
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.torbero.manager.app.data.source.local.entities.OperationType
import com.torbero.manager.app.util.MasterTab
import com.draromex.manager.app.ui.manager.statistic.PeriodSelection
import com.draromex.manager.app.ui.manager.statistic.StatisticFilterUiState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Экшены навигации: единая точка управления переходами между экранами
 *
 * Содержит лишь вызовы NavHostController.navigate(...) и popUpTo(...).
 *
 */
class TodoNavigationActions(
    private val navController: NavHostController
) {
    /**
     * Pushes the agents add/edit screen with title, a string resource id, carried in the route.
     * The directory screens below follow the same one-argument pattern.
     */
    fun navigateToAddEditAgents(@StringRes title: Int) {
        navController.navigate(
            AddEditAgents(
                title = title,
            )
        )
    }

    fun navigateToAddEditProviders(@StringRes title: Int) {
        navController.navigate(
            AddEditProviders(
                title = title,
            )
        )
    }


    fun navigateToAddEditCarriers(@StringRes title: Int) {
        navController.navigate(
            AddEditCarriers(
                title = title,
            )
        )
    }

    fun navigateToAddEditTreeTypes(@StringRes title: Int) {
        navController.navigate(
            AddEditTreeTypes(
                title = title,
            )
        )
    }

    fun navigateToAddEditBoardSorts(@StringRes title: Int) {
        navController.navigate(
            AddEditBoardSorts(
                title = title,
            )
        )
    }

    fun navigateToEditMasters(@StringRes title: Int) {
        navController.navigate(
            EditMaster(
                title = title,
            )
        )
    }

    fun navigateToEditFactories(@StringRes title: Int) {
        navController.navigate(
            EditFactory(
                title = title,
            )
        )
    }

    /**
     * Warehouse add/edit routes also carry the operation type, so the same destination is reused
     * for whichever OperationType the caller passes.
     */
    fun navigateToAddEditLumberWarehouse(@StringRes title: Int, operationType: OperationType) {
        navController.navigate(BoardWarehouseAddEdit(title, operationType))
    }

    fun navigateToAddEditTimberWarehouse(@StringRes title: Int, operationType: OperationType) {
        navController.navigate(LogWarehouseAddEdit(title, operationType))
    }

    fun navigateToReceipts(
        @StringRes userMessage: Int = 0,
        period: PeriodSelection,
        params: StatisticFilterUiState
    ) {
        // The period bounds are turned into strings here, so the route never holds LocalDate
        // values. The filter state contributes only its masterId.
        navController.navigate(
            Receipts(
                user_message = userMessage,
                periodStart = fromLocalDate(period.start),
                periodEnd = fromLocalDate(period.end),
                masterId = params.masterId
            )
        )
    }

    /**
     * Formats as zero-padded year, month and day joined by hyphens. LocalDate.parse with the same
     * formatter in toLocalDate reads this form back.
     */
    fun fromLocalDate(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    fun toLocalDate(dateString: String): LocalDate {
        var date: LocalDate? = null
        try {
            date = LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: DateTimeParseException) {
            // an unparsable string leaves date null
        }
        return date!!
    }

    /**
     * Unlike the list routes, receipts add/edit takes period strings that are already formatted,
     * and any of them may be null. A null receiptId is passed on unchanged.
     */
    fun navigateToAddEditReceipts(
        @StringRes title: Int,
        receiptId: String?,
        periodStart: String?,
        periodEnd: String?,
        masterId: String?
    ) {
        navController.navigate(
            ReceiptsAddEdit(
                title = title,
                receiptId = receiptId,
                periodStart = periodStart,
                periodEnd = periodEnd,
                masterId = masterId
            )
        )
    }


    /**
     * Here the period strings are non-null, while saleId and masterId stay nullable.
     */
    fun navigateToAddEditSalesFirst(
        @StringRes title: Int,
        saleId: String?,
        periodStart: String,
        periodEnd: String,
        masterId: String?
    ) {
        navController.navigate(
            SaleFirst(
                title = title,
                saleId = saleId,
                periodStart = periodStart,
                periodEnd = periodEnd,
                masterId = masterId
            )
        )
    }

    fun navigateToSaleView(saleId: String) {
        navController.navigate(SaleView(saleId))
    }

    fun navigateToAddEditTimbers(receiptId: String) {
        navController.navigate(TimbersAddEdit(receiptId))
    }

    fun navigateToAddTimbers(receiptId: String) {
        navController.navigate(TimbersAdd(receiptId))
    }


    /**
     * Uses the same period-to-string conversion as navigateToReceipts, but targets the sales list
     * route.
     */
    fun navigateToSales(
        @StringRes userMessage: Int = 0,
        period: PeriodSelection,
        params: StatisticFilterUiState
    ) {
        navController.navigate(
            SalesNav(
                user_message = userMessage,
                periodStart = fromLocalDate(period.start),
                periodEnd = fromLocalDate(period.end),
                masterId = params.masterId
            )
        )
    }

    fun navigateToTab(tab: MasterTab, @StringRes userMessage: Int = 0) {

        // The when is used as a value, so it must cover every MasterTab case. Adding a tab without
        // a branch here will not compile.
        val destination: Any =
            when (tab) {
                MasterTab.STATISTIC -> EnterpriseStats(user_message = userMessage)
                MasterTab.WAREHOUSELUMBER -> LumbersWarehouseManager(user_message = userMessage)
                MasterTab.WAREHOUSETIMBER -> TimbersWarehouseManager(user_message = userMessage)
                MasterTab.REQUEST -> RequestNavManager(user_message = userMessage)
            }
        navController.navigate(destination) {
            // Pops everything above the graph's start destination and saves the popped entries'
            // state, so leaving a tab keeps its back stack. restoreState below brings back what
            // was saved for the tab being opened. launchSingleTop stops a repeat tap from stacking
            // a second copy of the same tab.
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
                inclusive = false
            }
            launchSingleTop = true
            restoreState = true
        }


    }

    fun navigateToMainScreenManagerFromLogin() {

        navController.navigate(EnterpriseStats()) {
            // Popping up to the graph itself with inclusive set clears the whole back stack,
            // including the login screen. EnterpriseStats becomes the only entry, so Back leaves
            // the graph.
            popUpTo(navController.graph.id) {
                inclusive = true
            }
            launchSingleTop = true
        }
    }

    fun navigateToMainScreenManager() {

        navController.navigate(EnterpriseStats()) {
            // Pops back to an existing EnterpriseStats entry and keeps it. With launchSingleTop,
            // that entry is reused rather than duplicated when it ends up on top.
            popUpTo(EnterpriseStats()) {
                inclusive = false
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToAddEditRequestManager(@StringRes title: Int, requestId: String?) {

        navController.navigate(
            RequestAddEditManager(title = title, requestId = requestId)
        ) {
            // restoreState false opens a fresh editor instead of restoring any state saved for
            // this route.
            restoreState = false
        }
    }

    fun navigateToAddLumberRequestManager(
        @StringRes title: Int,
        @StringRes userMessage: Int = 0,
        requestId: String,
        lumberId: String?
    ) {

        navController.navigate(
            LumberRequestAddEditManager(
                title,
                requestId,
                lumberId
            )
        ) {

            restoreState = false
        }
    }


    fun navigateToWarehouseManager(@StringRes userMessage: Int = 0) {

        navController.navigate(LumbersWarehouseManager(user_message = userMessage)) {
            // Pops the same way as navigateToTab, but with saving and restoring turned off. The
            // lumber warehouse opens fresh, and the popped entries' state is dropped.
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = false
                inclusive = false
            }
            launchSingleTop = true
            restoreState = false
        }
    }

    fun navigateToWarehouseTimberManager(@StringRes userMessage: Int = 0) {

        // Works like navigateToWarehouseManager, but for the timber warehouse route.
        navController.navigate(TimbersWarehouseManager(user_message = userMessage)) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = false
                inclusive = false
            }
            launchSingleTop = true
            restoreState = false
        }
    }

    fun navigateToRequestsManager(@StringRes userMessage: Int = 0) {

        navController.navigate(RequestNavManager(user_message = userMessage)) {
            // saveState keeps its default here, so this pop saves nothing. restoreState can still
            // bring back state saved earlier, for example by navigateToTab for the REQUEST tab.
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = false
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToRequestViewManager(
        requestId: String,
        @StringRes title: Int,
    ) {

        navController.navigate(
            RequestViewManager(title = title, requestId = requestId)
        ) {
            restoreState = false
        }
    }
}
