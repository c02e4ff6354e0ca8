/*
 * Wraps the view model's editMode call as a no-argument function object.
 */
package com.torbero.manager.app.warehouse

private class WarehouseEditModeAction(
    private val viewModel: WarehouseViewModelMaster
) : () -> Unit {
    override fun invoke() {
        viewModel.editMode()
    }
}
