/*
 * Bundles a fixed log list, three action callbacks and a view model into a composable renderer.
 * The renderer takes a lazy item scope and an index, so a lazy list can draw each row by its
 * position.
 */
package com.draromex.manager.app.ui.manager.editwarehouselog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torbero.manager.app.data.entities.OperationLog

class OperationLogItemContent(
    private val items: List<OperationLog>,
    private val onOperationLogDecrease: (operationLog: OperationLog) -> Unit,
    private val onIncreaseOperationLog: (operationLog: OperationLog) -> Unit,
    private val onOperationLogDelete: (operationLog: OperationLog) -> Unit,
    private val viewModel: OperationLogViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The scope argument is ignored. The log at index goes to MeasurementItem together with
        // every callback and the view model, unchanged, and an index outside items throws.
        MeasurementItem(
            timber = items[index],
            onOperationLogDecrease = onOperationLogDecrease,
            onIncreaseOperationLog = onIncreaseOperationLog,
            onDelete = onOperationLogDelete,
            viewModel = viewModel
        )
    }
}
