/*
 * Wraps the view model's deleteReceipts call as a plain (Receipt) -> Unit, so that it can be
 * passed wherever an onDelete callback is expected.
 */
package com.draromex.manager.app.ui.master.receipts

import com.torbero.manager.app.data.entities.Receipt

private class ReceiptsDeleteAction(
    private val viewModel: ReceiptsViewModel,
) : (Receipt) -> Unit {
    override fun invoke(receipt: Receipt) {
        viewModel.deleteReceipts(receipt)
    }
}
