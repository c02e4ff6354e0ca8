/*
 * Adapts the view model's updateVBreedByName to a String callback, passing the name through
 * unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

internal class UpdateVBreedByNameReference(
    private val receiver: AddFromWarehouseViewModel
) : (String) -> Unit {
    override fun invoke(name: String) = receiver.updateVBreedByName(name)
}
