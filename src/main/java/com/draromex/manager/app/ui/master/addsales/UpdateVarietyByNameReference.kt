/*
 * Adapts the view model's updateVarietyByName to a String callback, passing the name through
 * unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

internal class UpdateVarietyByNameReference(
    private val receiver: AddFromWarehouseViewModel
) : (String) -> Unit {
    override fun invoke(name: String) = receiver.updateVarietyByName(name)
}
