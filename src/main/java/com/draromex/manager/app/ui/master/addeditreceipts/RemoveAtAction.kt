/*
 * Adapts the view model into an (Int) -> Unit callback that carries only an index.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

/** Forwards to [FirstFillViewModel.removeAt]. */
internal class RemoveAtAction(private val viewModel: FirstFillViewModel) : (Int) -> Unit {

    /**
     * The index reaches removeAt unchanged, with no range check here.
     */
    override fun invoke(index: Int) {
        viewModel.removeAt(index)
    }
}
