/*
 * Adapts the view model's addLumberToSale to a (WarehouseLumber, Int) callback, passing the item
 * and quantity through unchanged.
 */
package com.draromex.manager.app.ui.master.addsales

import com.torbero.manager.app.data.entities.WarehouseLumber

internal class AddLumberToSaleReference(
    private val receiver: AddFromWarehouseViewModel
) : (WarehouseLumber, Int) -> Unit {
    override fun invoke(item: WarehouseLumber, quantity: Int) =
        receiver.addLumberToSale(item, quantity)
}
