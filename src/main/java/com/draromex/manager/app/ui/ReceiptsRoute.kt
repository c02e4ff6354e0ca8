package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.receipts.ReceiptsScreen
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReceiptsRoute(
    private val receipts: Receipts,
    private val navActions: TodoNavigationActions,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {

    /**
     * Takes no arguments; receipts state comes from the constructor.
     */
    @Composable
    operator fun invoke() {
        // Back goes to the main manager screen rather than popping. The QR handler writes to the
        // receipts instance it captured, so it is keyed on receipts.
        ReceiptsScreen(
            itemsMessage = receipts.user_message,
            receiptItemClick = remember(navActions) { { receipt, start, end, from ->
                navActions.navigateToAddEditReceipts(
                    R.string.edit_lumber,
                    receipt.id,
                    start,
                    end,
                    from
                ) }
            },
            qrScannerClick = remember(receipts) { { receipts.user_message = 0 } },
            menuBurger = remember(scope, drawerState) { { scope.launch { drawerState.open() } } },
            onPopBackStack = remember(navActions) { { navActions.navigateToMainScreenManager() } },
        )

    }
}
