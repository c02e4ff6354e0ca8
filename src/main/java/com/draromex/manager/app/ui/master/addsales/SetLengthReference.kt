/*
 * Adapts the view model's setLength to a String callback, passing the text through unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

internal class SetLengthReference(
    private val receiver: AddFromWarehouseViewModel
) : (String) -> Unit {
    override fun invoke(length: String) = receiver.setLength(length)
}
