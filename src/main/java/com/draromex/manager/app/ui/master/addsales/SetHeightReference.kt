/*
 * Adapts the view model's setHeight to a String callback, passing the text through unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

internal class SetHeightReference(
    private val receiver: AddFromWarehouseViewModel
) : (String) -> Unit {
    override fun invoke(height: String) = receiver.setHeight(height)
}
