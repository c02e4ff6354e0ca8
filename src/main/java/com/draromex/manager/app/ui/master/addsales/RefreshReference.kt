/*
 * Adapts the view model's refresh to a no-argument callback, calling it on each invoke.
 */
package com.draromex.manager.app.ui.master.addsales

internal class RefreshReference(
    private val receiver: AddFromWarehouseViewModel
) : () -> Unit {
    override fun invoke() = receiver.refresh()
}
