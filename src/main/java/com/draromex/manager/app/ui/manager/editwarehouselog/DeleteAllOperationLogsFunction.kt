/*
 * Exposes the view model's deleteAll as a no-argument callback that forwards each call directly.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private class DeleteAllOperationLogsFunction(
    private val viewModel: OperationLogViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteAll()
    }
}
