/*
 * Lets an Int callback call the view model's addOperationLog with that value.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

private class AddOperationLogFunction(
    private val viewModel: OperationLogViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.addOperationLog(p1)
    }
}
