/*
 * Adapts the view model's onFilterDump to a no-argument callback, forwarding each call.
 */
package com.draromex.manager.app.ui.master.addsales

internal class OnFilterDumpReference(
    private val receiver: AddFromWarehouseViewModel
) : () -> Unit {
    override fun invoke() = receiver.onFilterDump()
}
