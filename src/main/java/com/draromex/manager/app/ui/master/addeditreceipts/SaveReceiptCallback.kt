/*
 * Adapts the view model's saveReceipt to a plain no-argument Function0<Unit>.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

internal class SaveReceiptCallback(
    private val viewModel: AddEditReceiptViewModel,
) : Function0<Unit> {
    override fun invoke() = viewModel.saveReceipt()
}
