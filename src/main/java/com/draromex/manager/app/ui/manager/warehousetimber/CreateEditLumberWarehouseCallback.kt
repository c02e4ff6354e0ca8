/*
 * Forwards each create or edit request for a warehouse timber record, with its operation type, to
 * the stock view model.
 */
package com.draromex.manager.app.ui.manager.warehousetimber

import com.torbero.manager.app.data.entities.WarehouseTimber
import com.torbero.manager.app.data.source.local.entities.OperationType

// Adapts the Job-returning view model call to a Unit-returning callback.
internal class CreateEditLumberWarehouseCallback(
    private val viewModel: TimberStockViewModel,
) : (WarehouseTimber, OperationType) -> Unit {
    override fun invoke(timber: WarehouseTimber, operationType: OperationType) {
        // Both arguments pass through unchanged and in the same order.
        viewModel.createNewEditLumberWarehouse(timber, operationType)
    }
}
