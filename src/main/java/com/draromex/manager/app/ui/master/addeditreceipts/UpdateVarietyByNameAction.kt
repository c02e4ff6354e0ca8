/*
 * Adapts the view model into a (String) -> Unit callback that carries a variety name.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

/** Forwards to [FirstFillViewModel.updateVarietyByName]. */
internal class UpdateVarietyByNameAction(private val viewModel: FirstFillViewModel) : (String) -> Unit {

    /**
     * The name string goes to updateVarietyByName exactly as given, with no lookup or validation
     * here.
     */
    override fun invoke(varietyName: String) {
        viewModel.updateVarietyByName(varietyName)
    }
}
