/*
 * Adapts the view model into an (Int) -> Unit callback that carries only an index.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

/** Forwards to [FirstFillViewModel.addOne]. */
internal class AddOneAction(private val viewModel: FirstFillViewModel) : (Int) -> Unit {

    /**
     * The index reaches addOne unchanged, with no range check here.
     */
    override fun invoke(index: Int) {
        viewModel.addOne(index)
    }
}
