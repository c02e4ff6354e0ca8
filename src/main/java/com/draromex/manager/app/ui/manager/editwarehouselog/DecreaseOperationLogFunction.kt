/*
 * Turns the view model's decreaseOperationLog into a plain callback, passing each OperationLog
 * through unchanged.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import com.torbero.manager.app.data.entities.OperationLog

private class DecreaseOperationLogFunction(
    private val viewModel: OperationLogViewModel
) : (OperationLog) -> Unit {
    override fun invoke(p0: OperationLog) {
        viewModel.decreaseOperationLog(p0)
    }
}
