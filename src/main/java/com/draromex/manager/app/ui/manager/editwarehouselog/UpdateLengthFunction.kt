/*
 * Forwards each String it receives, unparsed, to the view model's updateLength.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private class UpdateLengthFunction(
    private val viewModel: OperationLogViewModel
) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.updateLength(p0)
    }
}
