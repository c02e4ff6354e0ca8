/*
 * Adapts the view model into a (String) -> Unit callback that carries the length text.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

/** Forwards to [FirstFillViewModel.updateLength]. */
internal class UpdateLengthAction(private val viewModel: FirstFillViewModel) : (String) -> Unit {

    /**
     * The raw string goes to updateLength with no parsing or trimming here.
     */
    override fun invoke(length: String) {
        viewModel.updateLength(length)
    }
}
