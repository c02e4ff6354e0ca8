/*
 * Adapts the view model into a no-argument callback; each invocation calls saveAll exactly once.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

/** Forwards to [FirstFillViewModel.saveAll]. */
internal class SaveAllAction(private val viewModel: FirstFillViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.saveAll()
    }
}
