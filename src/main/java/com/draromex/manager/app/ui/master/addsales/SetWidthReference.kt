/*
 * Adapts the view model's setWidth to a String callback, passing text through unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

internal class SetWidthReference(
    private val receiver: AddFromWarehouseViewModel
) : (String) -> Unit {
    override fun invoke(width: String) = receiver.setWidth(width)
}
