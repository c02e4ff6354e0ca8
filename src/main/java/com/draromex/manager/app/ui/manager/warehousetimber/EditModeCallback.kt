/*
 * Function object that switches the stock view model into edit mode.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

private class EditModeCallback(
    private val viewModel: TimberStockViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.editMode()
    }
}
