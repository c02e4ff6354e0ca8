/*
 * Adapts BoardSortViewModel.onNewNamesChange into a (String) -> Unit callback, passing text
 * through unchanged.
 */
package com.draromex.manager.app.ui.manager.editlists

private class BoardSortScreenNewNamesChange(
    private val viewModel: BoardSortViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        this.viewModel.onNewNamesChange(text)
    }
}
