/*
 * Adapts BoardSortViewModel.onEditChange into a (String) -> Unit callback for the edited text.
 */
package com.draromex.manager.app.ui.manager.editlists

private class BoardSortScreenEditChange(
    private val viewModel: BoardSortViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        this.viewModel.onEditChange(text)
    }
}
