/*
 * Wraps BoardSortViewModel.onEditConfirm as a no-argument callback, forwarding every invocation.
 */
package com.draromex.manager.app.ui.manager.editlists

private class BoardSortScreenEditConfirm(
    private val viewModel: BoardSortViewModel
) : () -> Unit {
    override fun invoke() {
        this.viewModel.onEditConfirm()
    }
}
