/*
 * Turns the view model's deleteOperationLog into a plain callback, passing each OperationLog
 * through unchanged.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.entities.OperationLog

private class DeleteOperationLogFunction(
    private val viewModel: OperationLogViewModel
) : (OperationLog) -> Unit {
    override fun invoke(p0: OperationLog) {
        viewModel.deleteOperationLog(p0)
    }
}
