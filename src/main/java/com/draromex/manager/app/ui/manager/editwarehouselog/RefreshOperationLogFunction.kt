/*
 * Exposes the view model's refresh as a no-argument callback that forwards each call directly.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private class RefreshOperationLogFunction(
    private val viewModel: OperationLogViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
