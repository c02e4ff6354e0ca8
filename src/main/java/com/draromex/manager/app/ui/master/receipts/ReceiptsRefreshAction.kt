/*
 * Exposes the view model's refresh as a no-argument callback, suitable as an onRefresh handler.
 */
package com.draromex.manager.app.ui.master.receipts

private class ReceiptsRefreshAction(
    private val viewModel: ReceiptsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
