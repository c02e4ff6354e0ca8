/*
 * Shows the receipts destination. ReceiptsRoute decodes the Receipts route arguments from the back
 * stack entry, keeps them through rememberRoute and wraps ReceiptsRouteContent in the modal
 * drawer. ReceiptsRouteContent passes the pending user message to ReceiptsScreen and resets it to
 * 0 once it has been shown. It also maps receipt taps to the edit-receipts flow with the start,
 * end and from values the screen supplies.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.receipts.ReceiptsScreen
import androidx.compose.material3.DrawerState
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReceiptsRouteContent(
    private val receipts: Receipts,
    private val navActions: TodoNavigationActions,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {

    @Composable
    operator fun invoke() {
        // Back goes to the main manager screen rather than popping. The message-shown handler
        // writes to the receipts instance it captured, so it is keyed on receipts.
        ReceiptsScreen(
            userMessage = receipts.user_message,
            onReceiptsClick = remember(navActions) { { receipt, start, end, from ->
                navActions.navigateToAddEditReceipts(
                    R.string.edit_lumber,
                    receipt.id,
                    start,
                    end,
                    from
                ) }
            },
            onUserMessageDisplayed = remember(receipts) { { receipts.user_message = 0 } },
            openDrawer = remember(scope, drawerState) { { scope.launch { drawerState.open() } } },
            onBack = remember(navActions) { { navActions.navigateToMainScreenManager() } },
        )

    }
}

class ReceiptsRoute(
    private val drawerState: DrawerState,
    private val currentRoute: Any,
    private val navActions: TodoNavigationActions,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) {
    @Composable
    operator fun invoke(entry: androidx.navigation.NavBackStackEntry) {
        // If the entry has no arguments bundle, an empty one is used, so decodeArguments always
        // receives a Bundle.
        val args = entry.arguments ?: android.os.Bundle()
        val navArgs = entry.destination.arguments
        // Each declared argument name is mapped to its NavType, which decodeArguments uses to read
        // that key from the bundle.
        val typeMap = navArgs.mapValues { it.value.type }
        // The two lambdas read and reset user_message on the decoded Receipts, and the last lambda
        // does the actual decoding.
        val parsed = rememberRoute(entry, { user_message }, { user_message = 0 }) {
            com.draromex.manager.app.ui.Receipts.serializer().decodeArguments(
                args,
                typeMap
            )
        }
        com.torbero.manager.app.util.AppModalDrawer(
            drawerState = drawerState,
            currentRoute = currentRoute,
            navigationActions = navActions
        ) {
            // A new ReceiptsRouteContent is built and invoked on every composition. Its callbacks
            // keep their identity because they are remembered on receipts, navActions, scope and
            // drawerState.
            ReceiptsRouteContent(
                receipts = parsed,
                navActions = navActions,
                scope = coroutineScope,
                drawerState = drawerState
            )()
        }
    }
}
