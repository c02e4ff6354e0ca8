/*
 * Forwards each String it receives, without checking or changing it, to the view model's
 * updateVarietyByName.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private class UpdateVarietyByNameFunction(
    private val viewModel: OperationLogViewModel
) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.updateVarietyByName(p0)
    }
}
